/*
 * Tests the app-scope data through the injected component: startup defaults, river and trip
 * parsing, locale fallback, favourites, categories, grouping by base and task threading.
 * Repository calls and tasks go through run, whose result holds the emitted values, the error and
 * the delivery threads. values.get(0) is the first emission. River and trip lookups take hashCode
 * values, so tests fetch the lists first and pass the objects' hashes back.
 */
package repository;

import static app.AppTestSupport.component;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.appcompat.app.AppCompatDelegate;
import app.AppTestSupport;
import app.inject.AppComponent;
import app.tasks.ClearFavoritesTask;
import app.tasks.GroupedTripsTask;
import app.tasks.RiversTripsTask;
import app.utils.FavoritesPreferences;
import app.utils.LocaleResolver;
import exception.NotFoundException;
import model.Category;
import model.Poi;
import model.River;
import model.Trip;

/**
 * The application's start and its app-scope data: rivers, favourites, categories, trips by base.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private static River river(String name) {
        // An absent river fails the test with its name in the message, so a renamed river shows
        // clearly.
        for (River river : run(component().getDataRepository().rivers()).values.get(0)) {
            if (river.getName().equals(name)) {
                return river;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void applicationStartsWithItsWholeGraph() {
        AppComponent c = component();
        assertTrue(FacebookSdk.isInitialized());
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c.getContext());
        // Both settings must come from startup defaults, because the fallbacks passed here, false
        // and null, differ from the expected values.
        assertTrue(settings.getBoolean("settings_notifications", false));
        assertEquals("0", settings.getString("settings_default_tiles", null));
    }

    @Test
    public void riversAreParsedInTheDeviceLanguageAndFoundByHash() {
        List<River> rivers = run(component().getDataRepository().rivers()).values.get(0);
        assertEquals(Arrays.asList("Loire", "Dordogne", "Ardèche"),
                Arrays.asList(rivers.get(0).getName(), rivers.get(1).getName(), rivers.get(2).getName()));
        River loire = rivers.get(0);
        assertTrue(loire.getDescription().startsWith("The Loire"));
        // The emergency numbers keep their file order.
        assertEquals(Arrays.asList("112", "0600000002"), loire.getContact().getEmergency());
        assertEquals(11, loire.getRoute().size());
        assertEquals(47.760, loire.getRoute().get(0).getLatitude(), 1e-9);
        Trip trip = loire.getTrips().get(0);
        assertEquals("Sully – Saint-Benoît", trip.getName());
        // Each trip points back to the river that holds it, which is what lets the screens pass
        // the river hash with the trip's.
        assertEquals(loire, trip.getRiver());
        assertEquals("Départ", trip.getStart().getName());
        assertEquals("base", trip.getBase().getCategoryId());

        assertEquals(loire, run(component().getDataRepository().river(loire.hashCode())).values.get(0));
        assertEquals(trip, run(component().getDataRepository().trip(loire.hashCode(), trip.hashCode())).values.get(0));
        // The two lookups report misses differently. An unknown trip in a known river gives
        // NotFoundException, while an unknown river hash gives NoSuchElementException.
        assertTrue(run(component().getDataRepository().trip(loire.hashCode(), 42)).error instanceof NotFoundException);
        assertTrue(run(component().getDataRepository().river(42)).error instanceof java.util.NoSuchElementException);
        // The ardèche page has no English version: French is the fallback.
        assertEquals("ardeche_faq_fr.html", rivers.get(2).getFaq());
    }

    @Test
    public void localeFallsBackToEnglishThenFrench() {
        LocaleResolver resolver = new LocaleResolver(component().getContext());
        Map<String, String> all = Map.of("fr", "bonjour", "en", "hello", "de", "hallo");
        // The order is the requested language, then English, then French, then empty. Italian has
        // no entry, so English wins. An empty English value counts as missing, so French is used.
        // With neither, or a null map, the result is the empty string.
        assertEquals("hallo", resolver.localizedText(all, Locale.GERMAN));
        assertEquals("hello", resolver.localizedText(all, Locale.ITALIAN));
        assertEquals("bonjour", resolver.localizedText(Map.of("fr", "bonjour", "en", ""), Locale.GERMAN));
        assertEquals("", resolver.localizedText(Map.of("it", "ciao"), Locale.GERMAN));
        assertEquals("", resolver.localizedText(null, Locale.GERMAN));
    }

    @Test
    public void favouritesAreSavedMarkedListedAndCleared() {
        River loire = river("Loire");
        Trip first = loire.getTrips().get(0);
        Trip second = loire.getTrips().get(1);
        // setFavorite only marks the object, and saveFavoriteTrip stores that state. Saving the
        // second trip again as false removes it from the stored set.
        first.setFavorite(true);
        second.setFavorite(true);
        run(component().getDataRepository().saveFavoriteTrip(first));
        run(component().getDataRepository().saveFavoriteTrip(second));
        second.setFavorite(false);
        run(component().getDataRepository().saveFavoriteTrip(second));
        SharedPreferences favorites = FavoritesPreferences.preferences(component().getContext());
        assertEquals(new HashSet<>(Collections.singletonList(String.valueOf(first.hashCode()))),
                favorites.getStringSet("favorites_id", null));

        // A new repository, as at the next launch, marks the stored favourites.
        DataRepository fresh = fr.zalmezo.canoefrance.repository.json.DataRepositoryJson_Factory.newInstance(
                component().getContext(), new LocaleResolver(component().getContext()));
        River reloaded = run(fresh.rivers()).values.get(0).get(0);
        assertTrue(reloaded.getTrips().get(0).isFavorite());
        assertFalse(reloaded.getTrips().get(1).isFavorite());

        AppComponent c = component();
        // This task yields only the favourite trips, here just the first trip.
        RiversTripsTask favoriteTrips = new RiversTripsTask(c.getDataRepository(), c.getThreadExecutor(), c.getPostExecutionThread());
        assertEquals(Collections.singletonList(first), AppTestSupport.run(favoriteTrips).values.get(0));

        // Clearing removes the whole key, unmarks the in-memory trip and leaves the favourite list
        // empty.
        AppTestSupport.run(new ClearFavoritesTask(c.getContext(), favoriteTrips, c.getThreadExecutor(), c.getPostExecutionThread()));
        assertFalse(favorites.contains("favorites_id"));
        assertFalse(first.isFavorite());
        assertTrue(AppTestSupport.run(favoriteTrips).values.get(0).isEmpty());
    }

    @Test
    public void categoriesAreReadInFileOrderAndFoundById() {
        List<Category> categories = run(component().getCategoryRepository().categoryPois()).values.get(0);
        assertEquals("start", categories.get(0).getId());
        assertEquals("Start", categories.get(0).getTitle());
        assertEquals("ic_poi_start", categories.get(0).getIconName());
        // The file holds eight categories, and the first is start.
        assertEquals(8, categories.size());
        assertEquals("Danger", run(component().getCategoryRepository().categoryPoiById("danger")).values.get(0).getTitle());
        // An unknown category id is reported as NotFoundException, not as an empty value.
        assertTrue(run(component().getCategoryRepository().categoryPoiById("nope")).error instanceof NotFoundException);
    }

    @Test
    public void tripsAreGroupedByBaseWithLoireMultiDayTripsSortedByName() {
        AppComponent c = component();
        Map<Poi, List<Trip>> grouped = AppTestSupport.run(
                new GroupedTripsTask(river("Loire"), c.getThreadExecutor(), c.getPostExecutionThread())).values.get(0);
        // The Loire has two groups: the multi-day trips under their own key, and another group
        // holding two trips.
        assertEquals(2, grouped.size());
        for (Map.Entry<Poi, List<Trip>> group : grouped.entrySet()) {
            if (group.getKey().getName().equals("Randonnées itinérantes")) {
                // Names sort as strings, so "Rando 3 jours" comes before "Rando 36 heures" because
                // the space after 3 ranks below '6'.
                assertEquals("Rando 2 jours", group.getValue().get(0).getName());
                assertEquals("Rando 3 jours", group.getValue().get(1).getName());
                assertEquals("Rando 36 heures", group.getValue().get(2).getName());
            } else {
                assertEquals(2, group.getValue().size());
            }
        }
        // Elsewhere the groups keep the file order.
        Map<Poi, List<Trip>> ardeche = AppTestSupport.run(
                new GroupedTripsTask(river("Ardèche"), c.getThreadExecutor(), c.getPostExecutionThread())).values.get(0);
        // The first Ardèche group starts with Pont d'Arc, which is the first trip in file order.
        assertEquals("Pont d'Arc", ardeche.values().iterator().next().get(0).getName());
    }

    @Test
    public void tasksWorkOffTheMainThreadDeliverOnItAndCancel() {
        AppComponent c = component();
        RiversTripsTask task = new RiversTripsTask(c.getDataRepository(), c.getThreadExecutor(), c.getPostExecutionThread());
        AppTestSupport.Result<List<Trip>> result = AppTestSupport.run(task);
        // Results are delivered on the test thread, which serves as the post-execution thread
        // here.
        assertEquals(Thread.currentThread(), result.threads.get(0));

        Thread[] worker = new Thread[1];
        boolean[] disposed = new boolean[1];
        // A source that never ends records the thread it is subscribed on and flags its disposal,
        // so the effect of cancel can be observed.
        task.subscribe(io.reactivex.Observable.never()
                        .doOnSubscribe(d -> worker[0] = Thread.currentThread())
                        .doOnDispose(() -> disposed[0] = true),
                new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override public void onNext(Object o) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }
                });
        AppTestSupport.idleUntil(() -> worker[0] != null);
        // Subscription happens on the executor's worker thread, not on the test thread.
        assertFalse(worker[0] == Thread.currentThread());
        task.cancel();
        // Disposal is polled for because cancel reaches a subscription made on the worker thread.
        AppTestSupport.idleUntil(() -> disposed[0]);
    }
}
