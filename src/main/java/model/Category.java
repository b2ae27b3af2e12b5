package model;

/**
 * A category of points of interest, with its localised name and icon.
 */
public class Category {

    /**
     * Category ids the code itself relies on.
     */
    public enum PoiType {
        START("start"),
        END("end"),
        BASE("base"),
        DANGER("danger"),
        FAVORITE("favorite");

        private final String id;

        PoiType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final String id;
    private final String title;
    private final String iconName;

    public Category(String id, String title, String iconName) {
        this.id = id;
        this.title = title;
        this.iconName = iconName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconName() {
        return iconName;
    }
}
