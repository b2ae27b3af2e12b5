/*
 * Holds one map category's key, title and icon name plus a mutable selected flag, and lets it
 * travel through a Bundle as a Parcelable. Equality and hashing use only key, title and icon name,
 * so toggling selection never changes which set or map slot a category falls in. The Parcel form
 * carries the selection too, written and read in one fixed order.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.os.Parcel;
import android.os.Parcelable;

class Category implements Parcelable {

    public static final Parcelable.Creator<Category> CREATOR
            = new Parcelable.Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    private String key;
    private String title;
    private String iconName;
    private boolean selected;

    public Category(String key, String title, String iconName) {
        this.key = key;
        this.title = title;
        this.iconName = iconName;
        // New categories start selected.
        this.selected = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // All three of key, title and iconName are dereferenced here, so each must be non-null for
        // equals to work.
        return key.equals(category.key) &&
                title.equals(category.title) &&
                iconName.equals(category.iconName);
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + iconName.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.iconName);
        // The flag goes out as an int, 1 or 0, and is read back last in the Parcel constructor to
        // match this order.
        dest.writeInt(this.selected ? 1 : 0);
    }

    protected Category(Parcel in) {
        this.key = in.readString();
        this.title = in.readString();
        this.iconName = in.readString();
        this.selected = in.readInt() != 0;
    }

    public String getIconName() {
        return iconName;
    }

    public String getSelectedIconName() {
        // Derives the alternate icon name by appending a suffix, e.g. "kayak" gives
        // "kayak_selected".
        return iconName +"_selected";
    }

    public String getKey() {
        return key;
    }


    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
