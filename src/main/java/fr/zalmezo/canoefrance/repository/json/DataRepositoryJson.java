/*
 * Serves rivers and trips from the bundled data.json asset, marking trips the user has saved as
 * favourites. rivers loads and maps the whole file and caches the list on success. river and trip
 * search that list by hashCode, and saveFavoriteTrip writes favourite ids to SharedPreferences
 * under "favorites_id" as the string form of each trip's hashCode. Favourite flags are applied
 * only when the rivers are loaded.
 */
package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import exception.NotFoundException;

import io.reactivex.Observable;

import model.River;
import model.Trip;

import repository.DataRepository;

import app.utils.FavoritesPreferences;
import app.utils.LocaleResolver;

public class DataRepositoryJson implements DataRepository {

  private static final String sFilename = "data.json";

  /**
   * Stays null until a rivers subscription succeeds. Subscriptions made before then each read the
   * file again.
   */
  private List<River> mRivers;

  private final Context mContext;

  /**
   * Comes from FavoritesPreferences, which holds the "favorites_id" string set.
   */
  private final SharedPreferences mSharedPreferences;

  private final LocaleResolver localeHelper;

  DataRepositoryJson(Context context, LocaleResolver localeHelper) {
    mContext = context;
    mSharedPreferences = FavoritesPreferences.preferences(mContext);
    this.localeHelper = localeHelper;
  }

  private List<RiverJson> deserializeJson(String json) {
    Gson gson = new Gson();
    Type type = new TypeToken<List<RiverJson>>() {}.getType();
    return gson.fromJson(json, type);
  }

  /**
   * Reads and parses the whole asset on every call, with no caching here; rivers is what stores
   * the result.
   */
  private List<RiverJson> lazyLoad() throws IOException {
    try (InputStream inputStream = mContext.getResources().getAssets().open(sFilename)) {
      return deserializeJson(readInputStream(inputStream));
    }
  }

  /**
   * Joins lines with no separator, which leaves the JSON valid because JSON strings cannot hold
   * raw line breaks.
   */
  private String readInputStream(InputStream inputStream) throws IOException {
    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder stringBuilder = new StringBuilder();
    String line;

    while ((line = bufferedReader.readLine()) != null) {
      stringBuilder.append(line);
    }

    return stringBuilder.toString();
  }

  @Override
  public Observable<River> river(int hashcode) {
    // Reuses the cache when present, otherwise loads through rivers. firstOrError takes the first
    // river whose hashCode matches, and fails with NoSuchElementException when none does.
    return ((mRivers == null) ? rivers() : Observable.just(mRivers))
            .flatMap(Observable::fromIterable)
            .filter(river -> river.hashCode() == hashcode)
            .firstOrError()
            .toObservable();
  }

  @Override
  public Observable<List<River>> rivers() {
    // The cached list itself is emitted, so favourite flags set on its trips are seen by all later
    // callers.
    if (mRivers != null) {
      return Observable.just(mRivers);
    }

    return Observable.fromCallable(() -> lazyLoad())
            .flatMap(Observable::fromIterable)
            .map(riverJson ->
                    RiverDataMapper.transform(riverJson, localeHelper)
            )
            .doOnNext(river -> {
              // The set is read again for each river; a trip is flagged when the string form of
              // its hashCode is in the set, for example 12345 matches "12345".
              Set<String> favorites = mSharedPreferences.getStringSet(
                      "favorites_id", new HashSet<>());
              for (Trip trip : river.getTrips()) {
                if (favorites.contains(String.valueOf(trip.hashCode()))) {
                  trip.setFavorite(true);
                }
              }
            })
            .toList()
            .doOnSuccess(list -> mRivers = list)
            .toObservable();
  }

  /**
   * Finds the river first, then the first trip in it whose hashCode equals idTrip. A missing trip
   * fails with NotFoundException naming the river, for example "[River:X]:42".
   */
  @Override
  public Observable<Trip> trip(int idRiver, int idTrip) {
    return river(idRiver)
              .flatMap(river ->
                 Observable.fromCallable(() -> {
                   for (Trip trip : river.getTrips()) {
                     if (trip.hashCode() == idTrip) {
                       return trip;
                     }
                   }

                   throw new NotFoundException(
                           "[River:" + river.getName() +
                                   "]:" + idTrip);
                 })
              );
  }

  @Override
  public Observable<Boolean> saveFavoriteTrip(Trip trip) {
    return Observable.fromCallable(() -> {
              // Adds or removes the trip's id according to its current isFavorite value; the Trip
              // itself is not changed here.
              Set<String> favorites =
                    mSharedPreferences
                            .getStringSet("favorites_id",
                            new HashSet<>());

              if (trip.isFavorite()) {
                favorites.add(String.valueOf(trip.hashCode()));
              } else {
                favorites.remove(String.valueOf(trip.hashCode()));
              }

              // Two edits are applied in order: the first clears the key, the second stores the
              // updated set.
              SharedPreferences.Editor editor = mSharedPreferences.edit();
              editor.remove("favorites_id");
              editor.apply();

              editor.putStringSet("favorites_id", favorites);
              editor.apply();
              return true;
    });

  }

  /**
   * Shows the cached river count, or "null" when nothing is loaded yet.
   */
  @Override
  public String toString() {
    return "[DataRepositoryJson:mRivers:" + ((mRivers != null)?mRivers.size():"null") + "]";
  }
}
