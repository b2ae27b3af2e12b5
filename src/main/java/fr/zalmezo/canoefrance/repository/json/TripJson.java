package fr.zalmezo.canoefrance.repository.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n5.a_2;
import n5.c_2;

/**
 * Holder for one trip. distance and duration are primitives, so they read 0 when never set. poi,
 * start and end start as empty lists, while description and tilesUrl start as null.
 */
public class TripJson {
    @c_2("description")
    @a_2
    private Map<String, String> description;

    @c_2("distance")
    @a_2
    private float distance;

    @c_2("duration")
    @a_2
    private int duration;

    @c_2("name")
    @a_2
    private String name;

    @c_2("poi")
    @a_2
    private List<PoiJson> poi = new ArrayList<>();

    /**
     * start and end are kept exactly as given; no size or order is checked here.
     */
    @c_2("start")
    @a_2
    private List<Double> start = new ArrayList<>();

    @c_2("end")
    @a_2
    private List<Double> end = new ArrayList<>();

    @c_2("tilesUrl")
    @a_2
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
