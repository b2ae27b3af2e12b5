/*
 * Gson-mapped category record whose id, per-language name map and icon string are read only
 * through getters. Keys absent from the JSON leave their fields null, and getName returns the
 * stored map itself.
 */
package fr.zalmezo.canoefrance.repository.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Holder for one category of points of interest; the name is given per language.
 */
public class CategoryPoiJson {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private Map<String, String> name;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getId() {
        return id;
    }

    public Map<String, String> getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
