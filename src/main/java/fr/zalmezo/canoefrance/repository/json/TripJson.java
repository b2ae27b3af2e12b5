/*
 * Gson-mapped holder for one trip on a river: a named stretch with a distance, a duration, start
 * and end points, its own points of interest and a tiles URL. Fields bind through @SerializedName
 * with @Expose. The list fields default to empty lists when their key is absent, while distance
 * and duration are primitives that default to 0.
 */
package fr.zalmezo.canoefrance.repository.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripJson {
    @SerializedName("description")
    @Expose
    private Map<String, String> description;

    /**
     * A float, so a missing "distance" reads as 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName("distance")
    @Expose
    private float distance;

    @SerializedName("duration")
    @Expose
    private int duration;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("poi")
    @Expose
    private List<PoiJson> poi = new ArrayList<>();

    /**
     * Start and end are each one point as a list of numbers. An absent key leaves an empty list,
     * and indexing it then throws IndexOutOfBoundsException, so check the size first.
     */
    @SerializedName("start")
    @Expose
    private List<Double> start = new ArrayList<>();

    @SerializedName("end")
    @Expose
    private List<Double> end = new ArrayList<>();

    @SerializedName("tilesUrl")
    @Expose
    private String tilesUrl;

    public Map<String, String> getDescription() {
        return description;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<Double> getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public List<PoiJson> getPoi() {
        return poi;
    }

    public List<Double> getStart() {
        return start;
    }

    public String getTilesUrl() {
        return tilesUrl;
    }

    public void setDescription(Map<String, String> description) {
        this.description = description;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd(List<Double> end) {
        this.end = end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoi(List<PoiJson> poi) {
        this.poi = poi;
    }

    public void setStart(List<Double> start) {
        this.start = start;
    }

    public void setTilesUrl(String tilesUrl) {
        this.tilesUrl = tilesUrl;
    }
}
