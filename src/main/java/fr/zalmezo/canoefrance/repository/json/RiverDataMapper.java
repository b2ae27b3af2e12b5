/*
 * Converts a parsed RiverJson tree into the model River. Localised maps are reduced through
 * LocaleResolver, nested lists of POIs, trips and trace points are converted element by element,
 * and coordinate pairs become Location2 values. Every list from the JSON must be non-null, because
 * each loop calls size or iterates it directly.
 */
package fr.zalmezo.canoefrance.repository.json;

import fr.zalmezo.canoefrance.R;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Contact;
import model.Location2;
import model.Poi;
import model.River;
import model.Trip;

import app.utils.LocaleResolver;

public class RiverDataMapper {

  /**
   * Name, booking URL, photos and speed are copied unchanged; description, opening text, prices
   * and FAQ are localised.
   */
  public static River transform(RiverJson riverJson, LocaleResolver localeHelper) {
    return new River(
            riverJson.getName(),
            localeHelper.localize(riverJson.getDescription()),
            localeHelper.localize(riverJson.getOpen()),
            riverJson.getBookingUrl(),
            localeHelper.localize(riverJson.getPrices()),
            localeHelper.localize(riverJson.getFaq()),
            transform(riverJson.getContact()),
            riverJson.getPhotosUrl(),
            transformPois(riverJson.getPoi(), localeHelper),
            transformTrips(riverJson.getTrip(), localeHelper),
            transformTrace(riverJson.getTrace()),
            riverJson.getSpeed()
    );
  }

  /**
   * Sizes the result to the input and keeps the input order.
   */
  private static List<Poi> transformPois(List<PoiJson> pois, LocaleResolver localeHelper) {
    List<Poi> transformPois = new ArrayList<>(pois.size());
    for (PoiJson p : pois) {
      transformPois.add(transform(p, localeHelper));
    }
    return transformPois;
  }


  /**
   * Each trace point is a [longitude, latitude] pair converted by transformLocation, so the trace
   * keeps the order of the JSON points.
   */
  private static List<Location2> transformTrace(List<List<Double>> traceJson) {
    List<Location2> trace = new ArrayList<>(traceJson.size());
    for (List<Double> t : traceJson) {
      trace.add(transformLocation(t));
    }
    return trace;
  }

  private static List<Trip> transformTrips(List<TripJson> trips, LocaleResolver localeHelper) {
    List<Trip> transformTrips = new ArrayList<>(trips.size());
    for (TripJson t : trips) {
      transformTrips.add(transform(t, localeHelper));
    }
    return transformTrips;
  }

  /**
   * Besides the trip's own POIs, adds two fixed POIs built from the start and end coordinates.
   * They use the START and END category ids and localised labels, with no description and no
   * photos.
   */
  private static Trip transform(TripJson tripJson, LocaleResolver localeHelper) {
    return new Trip(
            tripJson.getName(),
            tripJson.getDistance(),
            tripJson.getDuration(),
            localeHelper.localize(tripJson.getDescription()),
            tripJson.getTilesUrl(),
            transformPois(tripJson.getPoi(), localeHelper),
            new Poi(Category.PoiType.START.getId(), localeHelper.getString(R.string.trip_poi_start),
                    null, null, transformLocation(tripJson.getStart())),
            new Poi(Category.PoiType.END.getId(), localeHelper.getString(R.string.trip_poi_end),
                    null, null, transformLocation(tripJson.getEnd()))
    );
  }

  /**
   * Category id and photos pass through; name and description go through the locale resolver.
   */
  private static Poi transform(PoiJson poiJson, LocaleResolver localeHelper) {
    return new Poi(
            poiJson.getCategoryId(),
            localeHelper.localize(poiJson.getName()),
            localeHelper.localize(poiJson.getDescription()),
            poiJson.getPhotos(),
            transformLocation(poiJson.getCoordinates())
    );
  }

  /**
   * Plain field copy with no localisation; a null contact would fail here.
   */
  private static Contact transform(ContactJson contactJson) {
    return new Contact(
            contactJson.getName(),
            contactJson.getLogo(),
            contactJson.getPhone(),
            contactJson.getMobile(),
            contactJson.getEmergency(),
            contactJson.getAddress(),
            contactJson.getMail(),
            contactJson.getWeb(),
            contactJson.getFb()
    );
  }

  // The JSON coordinates are stored as [longitude, latitude].
  private static Location2 transformLocation(List<Double> coordinate) {
    // For [2.35, 48.85], index 1 (48.85) is passed first and index 0 (2.35) second, followed by
    // 0f, the "JsonProvider" label and 0L.
    return new Location2(coordinate.get(1), coordinate.get(0), 0f, "JsonProvider", 0L);
  }
}
