/*
 * Gson-mapped holder for one river record. Several JSON keys differ from the Java names:
 * "reservation" fills bookingUrl, "ouverture" fills open and "tarifs" fills prices. Each field
 * pairs @SerializedName with @Expose, so a Gson set to honour only exposed fields still reads and
 * writes all of them. The list fields start as empty lists, so a record that omits those keys
 * still yields iterable lists. Absent maps, strings and the speed stay null.
 */
package fr.zalmezo.canoefrance.repository.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiverJson {
    @SerializedName("reservation")
    @Expose
    private String bookingUrl;
    @SerializedName("contact")
    @Expose
    private ContactJson contact;
    @SerializedName("description")
    @Expose
    private Map<String, String> description;
    @SerializedName("faq")
    @Expose
    private Map<String, String> faq;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ouverture")
    @Expose
    private Map<String, String> open;
    @SerializedName("photosUrl")
    @Expose
    private List<String> photosUrl = new ArrayList<>();
    @SerializedName("poi")
    @Expose
    private List<PoiJson> poi = new ArrayList<>();
    @SerializedName("tarifs")
    @Expose
    private Map<String, String> prices;
    /**
     * Boxed Double, so a record without "vitesse" leaves null rather than 0, and unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("vitesse")
    @Expose
    private Double speed;
    /**
     * Each inner list is one point of the river's path, given as a list of numbers; the order of
     * the points is the order in the JSON array.
     */
    @SerializedName("trace")
    @Expose
    private List<List<Double>> trace = new ArrayList<>();
    @SerializedName("trip")
    @Expose
    private List<TripJson> trip = new ArrayList<>();

    /** @return Booking URL */
    public String getBookingUrl() {
        return bookingUrl;
    }

    /** @return River contact */
    public ContactJson getContact() {
        return contact;
    }

    /** @return River description */
    public Map<String, String> getDescription() {
        return description;
    }

    /** @return River FAQ */
    public Map<String, String> getFaq() {
        return faq;
    }

    /** @return River name */
    public String getName() {
        return name;
    }

    /** @return Opening times */
    public Map<String, String> getOpen() {
        return open;
    }

    /** @return Photos URL list*/
    public List<String> getPhotosUrl() {
        return photosUrl;
    }

    /** @return River trip POIs*/
    public List<PoiJson> getPoi() {
        return poi;
    }

    /** @return River pricing */
    public Map<String, String> getPrices() {
        return prices;
    }

    /** @return River speed */
    public Double getSpeed() {
        return speed;
    }

    /**
     * Getters hand out the stored collections themselves, so a caller that modifies a returned
     * list or map changes this object.
     */
    public List<List<Double>> getTrace() {
        return this.trace;
    }

    /** @return All possible river trips  */
    public List<TripJson> getTrip() {
        return trip;
    }

    /**
     * Setters store the given reference with no copy and no null check, so passing null makes the
     * matching getter return null and replaces the empty-list defaults.
     */
    public void setBookingUrl(String bookingUrl) {
        this.bookingUrl = bookingUrl;
    }

    public void setContact(ContactJson contact) {
        this.contact = contact;
    }

    public void setDescription(Map<String, String> description) {
        this.description = description;
    }

    public void setFaq(Map<String, String> faq) {
        this.faq = faq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(Map<String, String> open) {
        this.open = open;
    }

    public void setPhotosUrl(List<String> photosUrl) {
        this.photosUrl = photosUrl;
    }

    public void setPoi(List<PoiJson> poi) {
        this.poi = poi;
    }

    public void setPrices(Map<String, String> prices) {
        this.prices = prices;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setTrace(List<List<Double>> trace) {
        this.trace = trace;
    }

    public void setTrip(List<TripJson> trip) {
        this.trip = trip;
    }
}
