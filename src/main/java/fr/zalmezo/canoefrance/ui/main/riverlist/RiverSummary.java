/*
 * Holds the display data for one river, with its access-point markers and route, and lets it pass
 * between Android components as a Parcelable. The public constructor links each access-point
 * marker back to this summary. Equality and hashing use only the name, so two summaries with the
 * same name match whatever their other fields hold. writeToParcel and the Parcel constructor must
 * keep the same field order, because the parcel is read back strictly in sequence.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RiverSummary implements Parcelable {
    private final List<RiverMarker> accessPoints;
    private final String name;
    private final String photoUrl;
    private final String distanceText;
    private final float distance;
    private final String grade;
    private final String info;
    private final List<LatLng> route;
    private final Integer id;

    public RiverSummary(String name,
                        String photoUrl,
                        String distanceText,
                        float distance,
                        String grade,
                        String info,
                        List<RiverMarker> accessPoints,
                        List<LatLng> route,
                        Integer id) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.distanceText = distanceText;
        this.distance = distance;
        this.grade = grade;
        this.info = info;
        this.accessPoints = accessPoints;
        // Each marker gets a back-reference to this summary. The list passed in must not be null,
        // since it is iterated here.
        for(RiverMarker marker : accessPoints){
            marker.setRiver(this);
        }
        this.route = route;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RiverSummary that = (RiverSummary) o;

        // Two summaries are equal when both names are null or the names are equal. Distance, route
        // and id are ignored.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public List<RiverMarker> getAccessPoints() {
        return this.accessPoints;
    }

    public String getDistanceText(){
        return this.distanceText;
    }

    public float getDistance(){
        return this.distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.photoUrl);
        dest.writeString(this.distanceText);
        dest.writeFloat(this.distance);
        dest.writeString(this.grade);
        dest.writeString(this.info);
        dest.writeTypedList(this.accessPoints);
        dest.writeTypedList(this.route);
        dest.writeInt(this.id);
    }

    /**
     * Rebuilds a summary by reading the fields in exactly the order writeToParcel wrote them.
     * Markers and route points are recreated through their own CREATOR objects.
     */
    protected RiverSummary(Parcel in) {
        this.name = in.readString();
        this.photoUrl = in.readString();
        this.distanceText = in.readString();
        this.distance = in.readFloat();
        this.grade = in.readString();
        this.info = in.readString();
        this.accessPoints = in.createTypedArrayList(RiverMarker.CREATOR);
        this.route = in.createTypedArrayList(LatLng.CREATOR);
        this.id = in.readInt();
    }

    /**
     * The Parcelable contract requires this so the platform can recreate summaries, and arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<RiverSummary> CREATOR = new Parcelable.Creator<RiverSummary>() {
        @Override
        public RiverSummary createFromParcel(Parcel source) {
            return new RiverSummary(source);
        }

        @Override
        public RiverSummary[] newArray(int size) {
            return new RiverSummary[size];
        }
    };

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getName(){
        return this.name;
    }

    public String getGrade() {
        return grade;
    }

    public String getInfo() {
        return this.info;
    }

    public List<LatLng> getRoute() {
        return this.route;
    }

    /**
     * The river's hash code, which identifies the river.
     */
    public Integer getId() {
        return this.id;
    }
}
