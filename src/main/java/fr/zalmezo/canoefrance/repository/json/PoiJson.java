/*
 * Gson holder for one point of interest as stored in the asset JSON. RiverDataMapper reads it and
 * turns it into a Poi, localising the name and description maps and converting the coordinates.
 */
package fr.zalmezo.canoefrance.repository.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The setters and fields are filled through reflection by the plain Gson instances in the
 * repositories.
 */
@SuppressWarnings("unused")
public class PoiJson {
  @Expose
  @SerializedName("name")
  private Map<String, String> name;

  @Expose
  @SerializedName("description")
  private Map<String, String> description;

  @Expose
  @SerializedName("categoryId")
  private String categoryId;

  /**
   * Expected to hold [longitude, latitude]; RiverDataMapper reads indices 1 and 0 and fails if
   * there are fewer than two values. The empty-list default holds only when the key is absent, not
   * when it is explicitly null.
   */
  @Expose
  @SerializedName("coordinates")
  private List<Double> coordinates = new ArrayList<>();

  /**
   * Passed through unchanged as the Poi's photo list.
   */
  @Expose
  @SerializedName("photos")
  private List<String> photos = new ArrayList<>();

  public String getCategoryId() {
    return categoryId;
  }

  public List<Double> getCoordinates() {
    return coordinates;
  }

  public Map<String, String> getDescription() {
    return description;
  }

  public Map<String, String> getName() {
    return name;
  }

  public List<String> getPhotos() {
    return photos;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCoordinates(List<Double> coordinates) {
    this.coordinates = coordinates;
  }

  public void setDescription(Map<String, String> description) {
    this.description = description;
  }

  public void setName(Map<String, String> name) {
    this.name = name;
  }

  public void setPhotos(List<String> photos) {
    this.photos = photos;
  }
}
