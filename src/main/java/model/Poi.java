/*
 * Immutable point of interest holding its category id, texts, photo list and position. equals and
 * hashCode compare all five fields, the photo lists element by element and the position through
 * Location2's equality, which also weighs the fix time and accuracy.
 */
package model;

import java.util.List;
import java.util.Objects;

/**
 * A point of interest of a river or a trip; its category id is one of {@link Category}'s ids.
 */
public class Poi {
    private final String categoryId;
    private final String name;
    private final String description;
    private final List<String> photos;
    private final Location2 location;

    /**
     * The list is stored as given, so later changes by the caller show through getTags and change
     * hashCode.
     */
    public Poi(String categoryId, String name, String description, List<String> photos, Location2 location) {
        this.categoryId = categoryId;
        this.name = name;
        this.description = description;
        this.photos = photos;
        this.location = location;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The photo URLs, or null for a POI without photos (start and end).
     */
    public List<String> getTags() {
        return photos;
    }

    public Location2 getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Poi poi = (Poi) o;
        return Objects.equals(categoryId, poi.categoryId) && Objects.equals(name, poi.name)
                && Objects.equals(description, poi.description) && Objects.equals(photos, poi.photos)
                && Objects.equals(location, poi.location);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so a POI without photos still hashes.
        return Objects.hash(categoryId, name, description, photos, location);
    }
}
