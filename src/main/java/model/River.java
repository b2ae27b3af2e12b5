/*
 * Immutable river record whose constructor also links every trip back to it, so trips can reach
 * the river's trace, name and speed. Equality is limited to the fields named below, and
 * DataRepository looks rivers up by the resulting hashCode.
 */
package model;

import java.util.List;
import java.util.Objects;

/**
 * A river with its trips, points of interest, trace and rental contact. Its identity (equals,
 * hashCode) is its name, booking URL, photos, trace and speed: content that does not depend on the
 * device language, so a river keeps its hash from one launch to the next.
 */
public class River {
    private final String name;
    private final String description;
    private final String open;
    private final String bookingUrl;
    private final String prices;
    private final String faq;
    private final Contact contact;
    private final List<String> photoUrls;
    private final List<Poi> pois;
    private final List<Trip> trips;
    private final List<Location2> route;
    /**
     * Boxed so the data can leave it out; Trip.Stats unboxes it, so that call needs a non-null
     * value.
     */
    private final Double speed;

    public River(String name, String description, String open, String bookingUrl, String prices,
                 String faq, Contact contact, List<String> photoUrls, List<Poi> pois, List<Trip> trips,
                 List<Location2> route, Double speed) {
        this.name = name;
        this.description = description;
        this.open = open;
        this.bookingUrl = bookingUrl;
        this.prices = prices;
        this.faq = faq;
        this.contact = contact;
        this.photoUrls = photoUrls;
        this.pois = pois;
        this.trips = trips;
        this.route = route;
        this.speed = speed;
        // The back-link is made here and only here, so a Trip has its river only once it has been
        // passed to a River; a null trips list throws here, and a trip passed to two rivers keeps
        // the last one.
        for (Trip trip : trips) {
            trip.setRiver(this);
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The opening times text.
     */
    public String getGrade() {
        return open;
    }

    public String getBookingUrl() {
        return bookingUrl;
    }

    /**
     * The prices page, a file of assets/html.
     */
    public String getPrices() {
        return prices;
    }

    /**
     * The FAQ page, a file of assets/html.
     */
    public String getFaq() {
        return faq;
    }

    public Contact getContact() {
        return contact;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    /**
     * The river's trace, from upstream to downstream.
     */
    public List<Location2> getRoute() {
        return route;
    }

    /**
     * Average paddling speed on this river, in km/h; null when the data gives none.
     */
    public Double getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        River river = (River) o;
        // Leaves out description, opening text, prices, FAQ, contact, POIs and trips; the trace is
        // compared point by point with Location2's full equality.
        return Objects.equals(name, river.name) && Objects.equals(bookingUrl, river.bookingUrl)
                && Objects.equals(photoUrls, river.photoUrls) && Objects.equals(route, river.route)
                && Objects.equals(speed, river.speed);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals; changing any of them changes the id that
        // DataRepository.river finds the river by.
        return Objects.hash(name, bookingUrl, photoUrls, route, speed);
    }
}
