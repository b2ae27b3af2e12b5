/*
 * Parcelable list key for one river or base: a name, plus an optional distance from the user and
 * the text that displays it. Equality and hashing use the name alone, so two items with the same
 * name collide as map keys even when their distances differ.
 */
package vellezo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

class RiverItem implements Parcelable {
    public static final Creator<RiverItem> CREATOR = new Creator<RiverItem>() {
        @Override
        public RiverItem createFromParcel(Parcel in) {
            return new RiverItem(in);
        }

        @Override
        public RiverItem[] newArray(int size) {
            return new RiverItem[size];
        }
    };
    private String name;
    private double distance;
    @Nullable
    private String distanceText;

    public RiverItem(String name) {
        this.name = name;
        // -1 marks a distance not yet measured. Until a location arrives every item carries it, so
        // distance sorting falls back to names.
        this.distance = -1;
        this.distanceText = null;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RiverItem item = (RiverItem) o;

        return name.equals(item.name);

    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(distance);
        dest.writeString(distanceText);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, distance, then
     * distance text.
     */
    protected RiverItem(Parcel in) {
        name = in.readString();
        distance = in.readDouble();
        distanceText = in.readString();
    }


    public double getDistance() {
        return distance;
    }

    /**
     * Null until a position update has set it.
     */
    @Nullable
    public String getDistanceText() {
        return distanceText;
    }

    public String getName() {
        return name;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }
}
