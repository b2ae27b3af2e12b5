/*
 * Describes one point of interest on the map, with name, category, description, tags and position,
 * and lets it be passed through a Bundle as a Parcelable. Two waypoints are equal when category,
 * name and location match; description and tags play no part, so waypoints differing only in those
 * count as duplicates in sets and maps.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

class Waypoint implements Parcelable {
    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel source) {
            return new Waypoint(source);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
    private final Category category;
    private final String name;
    private final String description;
    private final LatLng location;
    private final List<String> tags;

    public Waypoint(String name, double lat, double lng, Category category, String description, List<String> tags) {
        this.name = name;
        this.category = category;
        this.description = description;
        this.tags = tags;
        this.location = new LatLng(lat, lng);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Waypoint waypoint = (Waypoint) o;
        return category.equals(waypoint.category) &&
                name.equals(waypoint.name) &&
                location.equals(waypoint.location);
    }

    @Override
    public int hashCode() {
        int result = category.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + location.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor; the category goes out as a nested
        // Parcelable, so its selected flag travels with it.
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeParcelable(this.location, flags);
        dest.writeStringList(this.tags);
    }

    protected Waypoint(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so the framework can rebuild
        // the right type.
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        // readStringList fills the list it is given, so a fresh one is made first; 8 is only its
        // starting capacity, not a limit.
        this.tags = new ArrayList<>(8);
        in.readStringList(this.tags);
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }

    public LatLng getLocation() {
        return location;
    }
}
