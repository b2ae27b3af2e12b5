/*
 * Drives the trip map screen. It loads a trip by two ids and turns it into a TripSummary and a
 * category-filtered waypoint list for the view. It also runs the location flow: permission, then
 * location settings, then checkPlayServices or the geo-service binding. attachView must come
 * before anything that touches the view, init before any location request, and updateTrip plus
 * resume start the data loads. Results arrive through task subscriptions that call back into the
 * view. A visible flag decides whether a freshly loaded trip is rendered at once or at the next
 * resume.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import app.common.LocationActivity;
import app.common.PermissionActivity.PermissionResult;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import geo.GeoNotificationService;
import logging.Logger;
import model.Poi;
import model.TileProgress;
import model.Trip;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.tasks.CategoryByIdTask;
import app.tasks.CategoryListTask;
import app.tasks.FavoriteCountTask;
import app.tasks.FavoriteStatusTask;
import app.tasks.PoiByIdTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripSpeedUseCase;
import app.tasks.TripTask;

import fr.zalmezo.canoefrance.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import onboarding.nav.OnboardingStep;
import onboarding.nav.OnboardingStore;

/**
 * Presenter for the trip map. It holds the current trip and caches categories and waypoints
 * between reloads. The activity passed in must implement LocationActivity, or construction fails.
 */
public class TripMapPresenter {

    /**
     * Used in downloadTiles, where withId(trip id) emits TileProgress values and then completes;
     * pause and destroy cancel it.
     */
    private final PoiByIdTask tileProgressTask;
    /**
     * Has three roles: it subscribes the summary stream, supplies a trip's favourite flag, and in
     * checkTilesThenShow decides whether tiles are present.
     */
    private final FavoriteStatusTask favoriteStatusTask;
    private final SaveFavoriteTripTask saveFavoriteTripTask;
    private final CategoryListTask categoryListTask;
    /**
     * Resolves each POI's category in loadPoiDetails and also carries the subscription for the
     * whole POI list.
     */
    private final CategoryByIdTask categoryByIdTask;
    private final TripTask tripLoader;
    /**
     * Emits the trip's tile size in bytes for checkTileSize.
     */
    private final FavoriteCountTask tileSizeTask;
    private final TripSpeedUseCase tripSpeedUseCase;

    /**
     * Also serves as the Context for preferences and string resources, and is handed to
     * TripSummaryFactory.
     */
    private final LocationActivity locationActivity;

    /**
     * Subscribed only inside requestLocationUpdates, after the permission and the location
     * settings have both passed.
     */
    private final Observable<GeoNotificationService> geoService;

    private final OnboardingStore onboardingStore;

    /**
     * Null until init(), yet the location requests and disposeAll dereference it. After
     * disposeAll, anything added is disposed at once until init creates a new composite.
     */
    private CompositeDisposable disposables;

    /**
     * Set by attachView. Callbacks use it without null checks, so it must be attached before any
     * load or location request.
     */
    private TripMapView view;

    /**
     * One Category instance per key is shared across reloads, so selection state survives them.
     * saveState writes this map to the bundle and attachView restores it.
     */
    private final Map<String, Category> poiCategories = new HashMap<>();
    /**
     * Filled by loadPoiDetails for every resolved POI, including those later filtered out.
     * selectPoi reads it. Entries are never removed here.
     */
    private final Map<Poi, Waypoint> poiModels = new HashMap<>();

    /**
     * -1 means no trip has been requested yet. updateTrip compares against these values to avoid
     * reloading the same trip.
     */
    private int lastTripX = -1; // first id of the last requested trip
    private int lastTripY = -1; // second id of the last requested trip
    private Trip trip; // current trip
    private TripSummary tripModel; // current displayed trip model

    /**
     * Chosen by updateTrip through findPoiByHash: an unmatched hash sets it to null, while -1
     * leaves it unchanged.
     */
    private Poi selectedPoi;

    /**
     * pause() leaves it true; only attachView resets it.
     */
    private boolean visible;


    public TripMapPresenter(final Activity activity,
                        final PoiByIdTask tileProgressTask,
                        final FavoriteStatusTask favoriteStatusTask,
                        final SaveFavoriteTripTask saveFavoriteTripTask,
                        final CategoryListTask categoryListTask,
                        final CategoryByIdTask categoryByIdTask,
                        final TripTask tripLoader,
                        final FavoriteCountTask tileSizeTask,
                        final TripSpeedUseCase tripSpeedUseCase,
                        final Observable<GeoNotificationService> geoService,
                        final OnboardingStore onboardingStore) {
        this.tileProgressTask = tileProgressTask;
        this.favoriteStatusTask = favoriteStatusTask;
        this.saveFavoriteTripTask = saveFavoriteTripTask;
        this.categoryListTask = categoryListTask;
        this.categoryByIdTask = categoryByIdTask;
        this.tripLoader = tripLoader;
        this.tileSizeTask = tileSizeTask;
        this.tripSpeedUseCase = tripSpeedUseCase;
        this.geoService = geoService;
        this.onboardingStore = onboardingStore;

        // Fails fast, because every permission, settings and Play services call goes through
        // locationActivity.
        if (activity instanceof LocationActivity) {
            locationActivity = (LocationActivity) activity;
        } else {
            throw new IllegalArgumentException("activity must implement LocationActivity");
        }
    }

    /**
     * Pairs the current trip with its favourite flag, builds the summary and shows it. Needs trip
     * to be non-null, and runs through favoriteStatusTask's subscribe, which is the task destroy()
     * cancels.
     */
    private void loadTripModel()
    {
        Observable<TripSummary> tripObservable = Observable.just(trip)
                .flatMap(this::loadTripModelStream);

        favoriteStatusTask.subscribe(tripObservable, new DisposableObserver<TripSummary>() {
            @Override
            public void onNext(TripSummary tripModel) {
                view.showTrip(tripModel);
                // applyDefaultTiles reads isFavorite from this fresh summary, so the tile mode
                // follows the favourite status just loaded.
                applyDefaultTiles(tripModel);

                // While a POI is selected, selectPoi drives the camera, so the new-trip display is
                // skipped.
                if (selectedPoi == null) {
                    view.showTripNew(tripModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and the view keeps what it already showed.
                Logger.e(e, "Error creating TripModel");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * POIs are matched by hashCode. -1 means no selection. The base is checked before the route
     * POIs, the first match wins, and null is returned when nothing matches.
     */
    private Poi findPoiByHash(final Trip trip, final int poiHash) {
        Poi foundPoi = null;
        if (poiHash != -1) {
            if (poiHash == trip.getBase().hashCode()) {
                foundPoi = trip.getBase();
            } else {
                // Only the river's list is searched here, so POIs that appear only in
                // trip.getPois() are never matched.
                for (Poi poi : trip.getRiver().getPois()) {
                    if (poiHash == poi.hashCode()) {
                        foundPoi = poi;
                        break;
                    }
                }
            }
        }
        return foundPoi;
    }

    /**
     * Lookup uses the model id but insertion uses getKey(), so the cache hits only while
     * CategoryFactory keeps the two equal. Categories restored by attachView are found here and
     * keep their saved selection.
     */
    private Category getOrCreateCategory(final model.Category poiCategory) {
        Category category = poiCategories.get(poiCategory.getId());
        if (category == null) {
            category = CategoryFactory.create(poiCategory);
            poiCategories.put(category.getKey(), category);
        }
        return category;
    }

    /**
     * Also stores the summary in the tripModel field. downloadTiles and setFavorite later change
     * that same instance.
     */
    private TripSummary createTripModel(Trip trip, Boolean isRoundTrip)
    {
        // isRoundTrip carries the favourite flag zipped in loadTripModelStream, and this same
        // instance is what later showTrip calls redisplay.
        tripModel = TripSummaryFactory.create(trip, this.locationActivity);
        tripModel.setFavorite(isRoundTrip);
        return tripModel;
    }

    /**
     * zipWith emits one summary only after both the trip and the flag have emitted. If the flag
     * stream completes empty, no summary is produced and loadTripModel's onNext never runs.
     */
    private ObservableSource<TripSummary> loadTripModelStream(Trip trip)
    {
        // A null or empty id has no stored status, so it counts as false without a repository
        // query.
        Observable<Boolean> favoriteObservable = (trip.getId() == null || trip.getId().isEmpty()) ?
                Observable.just(false) : this.favoriteStatusTask.withId(trip.getId()).observable();
        // Zips the trip field, which is the same object loadTripModel passes in.
        return Observable.just(this.trip)
                .zipWith(favoriteObservable, this::createTripModel);
    }

    /**
     * A denied permission shows an error and completes empty, so requestLocationUpdates stops
     * before binding the service.
     */
    private ObservableSource<Boolean> onPermissionResult(PermissionResult result)
    {
        ObservableSource<Boolean> enableLocation;
        if (result.granted) {
            // createRequest is true here, unlike the false passed on the checkPlayServices path.
            enableLocation = locationActivity.checkLocationSettings(true);
        } else {
            view.showError();
            enableLocation = Observable.empty();
        }
        return enableLocation;
    }

    private ObservableSource<GeoNotificationService> handleLocationEnabled(Boolean canRequestLocation)
    {
        ObservableSource<GeoNotificationService> bindGeoService;
        if (canRequestLocation) {
            // Logs when the chain is disposed, so service unbinding is visible in the log.
            bindGeoService = geoService.doOnDispose(TripMapPresenter::logGeoDisposed);
        } else {
            // A refused settings check hides the prompt and ends the chain empty, so no service is
            // bound.
            view.hideLocationPrompt();
            bindGeoService = Observable.empty();
        }
        return bindGeoService;
    }

    /**
     * Only a refusal stops the service; on true it is left as it was.
     */
    private static void stopGeoIfDisabled(GeoNotificationService geoNotificationService, Boolean canUseLocation) {
        if (!canUseLocation) {
            geoNotificationService.stop();
        }
    }

    /**
     * If the service already runs, the view asks the user, and a refusal stops the service.
     * Otherwise the service starts keyed by the route and trip hash codes, and true is emitted.
     */
    private ObservableSource<Boolean> bindGeoService(GeoNotificationService geoNotificationService)
    {
        ObservableSource<Boolean> binding;
        if (geoNotificationService.isRunning()) {
            binding = view.requestLocation()
                    .doOnSuccess(canUseLocation -> stopGeoIfDisabled(geoNotificationService, canUseLocation))
                    .toObservable();
        } else {
            // Needs trip to be loaded, because the start key comes from its river's hash code and
            // its own.
            geoNotificationService.start(
                    trip.getRiver().hashCode(),
                    trip.hashCode());
            binding = Observable.just(true);
        }
        return binding;
    }

    private ObservableSource<Waypoint> loadPoiDetails(Poi poi)
    {
        // doOnNext caches the waypoint before loadPois filters by category, so unselected
        // waypoints are cached too and selectPoi can still find them.
        return this.categoryByIdTask
                .withId(poi.getCategoryId())
                .observable()
                .map(poiCategory -> toPoiModel(poi, poiCategory))
                .doOnNext(waypoint -> cachePoiModel(poi, waypoint));
    }

    private Waypoint toPoiModel(final Poi poi, final model.Category poiCategory) {
        // All waypoints of one category share a single Category instance, so a selection change on
        // it applies to every waypoint of that category at the next loadPois.
        return WaypointFactory.create(poi, getOrCreateCategory(poiCategory));
    }

    private void onLocationDenied() {
        Logger.i("GPS Permission denied");
        view.showError();
    }

    private void onLocationGranted() {
        Logger.i("GPS Permission granted");
        // Continues to requestLocationEnabled(false) when checkPlayServices reports availability;
        // otherwise the flow stops after logging.
        checkPlayServices();
    }

    private void applyDefaultTiles(final TripSummary tripModel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.locationActivity);
        // The setting is stored as a string, so it is parsed here. A non-numeric value throws
        // NumberFormatException.
        int defaultTiles = Integer.parseInt(prefs.getString("settings_default_tiles", "0"));
        // mode 2 uses the downloaded tiles
        if (defaultTiles == 2 && !tripModel.isFavorite()) {
            // Mode 2 on a trip that is not a favorite shows the download size instead of switching
            // mode.
            checkTileSize();
        } else {
            // Any mode other than 2, and mode 2 for a favourite, is applied as stored. An unset
            // preference gives mode 0.
            view.showTileMode(defaultTiles);
        }
    }

    private void selectPoi() {
        // Both branches centre the camera on the POI's location, and the cached waypoint goes to
        // the view first when it exists.
        if (selectedPoi != null) {
            // The cached waypoint exists only once loadPois has resolved this POI.
            if (poiModels.containsKey(selectedPoi)) {
                view.hidePoiDetails(poiModels.get(selectedPoi));
                view.centerOn(selectedPoi.getLocation());
            } else {
                view.centerOn(selectedPoi.getLocation());
            }
        }
    }

    private void loadPois()
    {
        // Route POIs other than the base are merged with base POIs taken from the trip's own list.
        // Each one is resolved to a waypoint and kept only if its category is selected. toList
        // makes the view receive one list after all lookups finish, and any failed lookup fails
        // the whole list.
        Observable<List<Waypoint>> poiModels = Observable.just(trip.getRiver().getPois())
                .flatMap(Observable::fromIterable)
                .filter(TripMapPresenter::isNotBasePoi)
                .mergeWith(Observable.fromIterable(trip.getPois())
                        .filter(TripMapPresenter::isBasePoi))
                .flatMap(this::loadPoiDetails)
                .filter(TripMapPresenter::hasNoPoiData)
                .toList()
                .toObservable();
        // flatMap does not keep order, so the list follows lookup completion rather than the
        // river's POI order. The view receives it only after every lookup has ended.
        this.categoryByIdTask.subscribe(poiModels, new DisposableObserver<List<Waypoint>>() {
            @Override
            public void onNext(List<Waypoint> poiModels) {
                // With no category selected, the list passed here is empty.
                view.showPois(poiModels);
                // Re-centres on the selected POI now that its waypoint may be cached.
                if (selectedPoi != null) {
                    selectPoi();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e, "Error getting pois");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * showLoading here is matched by hideLoading on both completion and error, so the indicator
     * never stays up after the task ends.
     */
    private void downloadTiles() {
        view.showLoading();
        // Emits progress until done. Completion marks the summary as favorite and switches to mode
        // 2.
        this.tileProgressTask.withId(trip.getId()).subscribe(new DisposableObserver<TileProgress>() {
            @Override
            public void onError(Throwable e) {
                Logger.e(e, "Error downloading tiles");
                view.hideLoading();
                view.showGeneralError();
            }

            @Override
            public void onComplete() {
                Logger.i("Tiles downloaded !");
                // Only the summary is marked favourite here; the trip object is not changed.
                tripModel.setFavorite(true);
                view.hideLoading();
                view.showTrip(tripModel);
                view.showTileMode(2);
            }

            @Override
            public void onNext(TileProgress progress) {
                long cur = progress.done;
                // total must be nonzero, because the long division below throws
                // ArithmeticException for 0.
                long max = progress.total;
                // Multiplying before dividing keeps precision. With 30 of 120 done, 3000 / 120
                // gives 25, whereas 30 / 120 would give 0. The percentage stays within 0..100
                // while done ≤ total.
                int pc = (int) (100 * cur / max);
                Logger.i("Tiles download ... %d/%d (%d %%)", cur, max, pc);
                String message = locationActivity.getString(R.string.trip_download_progress, pc);
                view.showDownloadProgress(message, pc);
            }
        });
    }

    private void setFavorite(final boolean favorite) {
        // The trip flag is set before saving. The summary is only updated in onComplete.
        trip.setFavorite(favorite);
        // The save receives the trip already carrying the new flag, and any values the save emits
        // are ignored.
        this.saveFavoriteTripTask.withTrip(trip).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onError(Throwable e) {
                // On error only a log line is written, so the trip keeps the flag set above while
                // the summary keeps its old one.
                Logger.e(e, "Error saving favorite");
            }

            @Override
            public void onComplete() {
                // Success copies the new value into the summary's round-trip flag and redisplays
                // the same summary instance.
                tripModel.setRoundTrip(favorite);
                Logger.i("%s is now %s", tripModel.getTitle(),
                        tripModel.isRoundTrip() ? "favorite" : "unfavorite");
                view.showTrip(tripModel);
            }

            @Override
            public void onNext(Boolean thumbnailTile) {

            }
        });
    }

    void loadCategories() {
        // The emitted categories are not taken from poiCategories. They serve only as an ordering
        // reference through indexOf, which relies on Category equality to match the cached ones.
        Observable<List<Category>> categories = this.categoryListTask
                .observable()
                .flatMap(Observable::fromIterable)
                .map(CategoryFactory::create)
                .toList()
                .toObservable();
        this.categoryListTask.subscribe(categories, new DisposableObserver<List<Category>>() {
            @Override
            public void onNext(List<Category> orderedCategories) {
                // The list sorts the locally cached categories, not the emitted ones, using each
                // one's position in the emitted list. A category absent from that list gets index
                // -1 and sorts first.
                List<Category> sortedCategories = new ArrayList<>(poiCategories.values());
                Collections.sort(sortedCategories, (first, another) ->
                        compareByIndex(orderedCategories, first, another));
                // Only categories already cached by loadPois or restored by attachView are shown,
                // so before either of these the list is empty.
                view.showCategories(sortedCategories);
            }

            // With an ordered list [A, B, C], comparing C with A gives 2 - 0 = 2, so A sorts
            // first. The indexes are small, so the subtraction cannot overflow.
            private static int compareByIndex(final List<Category> states, final Category first, final Category another) {
                int indexFirst = states.indexOf(first);
                int indexSecond = states.indexOf(another);
                return indexFirst - indexSecond;
            }

            @Override
            public void onError(final Throwable error) {
                Logger.e(error, "Error getting categories");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * init() must have run, since the subscription is added to disposables.
     */
    void requestLocationEnabled(final boolean createRequest) {
        Disposable disposable = locationActivity
                .checkLocationSettings(createRequest)
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(final Boolean isLocationEnabled) {
                        // true shows the enabled state and false hides the prompt; errors are only
                        // logged.
                        if (isLocationEnabled) {
                            view.showLocationEnabled();
                        } else {
                            view.hideLocationPrompt();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.e(e, "Error location enabled");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Requests the fine location permission.
     */
    void requestLocationPermission(final boolean requestIfDenied) {
        final String accessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
        // When requestIfDenied is false, this is the silent check used by init().
        Disposable disposable = locationActivity
                .requestPermissionsRx(new String[]{accessFineLocation}, requestIfDenied)
                .subscribeWith(new DisposableObserver<PermissionResult>() {
                    @Override
                    public void onNext(final PermissionResult hasGpsAccess) {
                        // A grant continues to checkPlayServices, and a denial logs and shows the
                        // view's error.
                        if (hasGpsAccess.granted) {
                            onLocationGranted();
                        } else {
                            onLocationDenied();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    void requestLocationUpdates() {
        // retry(1) resubscribes the whole chain once after an error, repeating the permission
        // request and every later step. The plain subscribe() discards the emitted values.
        final String accessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
        // Permission, then location settings, then the geo service, then binding. An empty step
        // ends the chain quietly.
        Disposable disposable = locationActivity
                .requestPermissionsRx(new String[]{accessFineLocation}, true)
                .flatMap(this::onPermissionResult)
                .flatMap(this::handleLocationEnabled)
                .flatMap(this::bindGeoService)
                .retry(1)
                .subscribe();
        // Disposing this chain also disposes the geoService subscription, which triggers
        // logGeoDisposed.
        disposables.add(disposable);
    }

    void openBaseInMaps() {
        Poi base = null;
        // Searches trip.getPois(), not the river list, and takes the first POI in the base
        // category.
        for (final Poi poi : trip.getPois()) {
            if (poi.getCategoryId().equals(model.Category.PoiType.BASE.getId())) {
                base = poi;
                break;
            }
        }
        if (base == null) {
            Logger.w("No base associated with this Trip");
            return;
        }
        Uri gmmIntentUri = Uri.parse("geo:" + base.getLocation().getLatitude() + "," + base.getLocation().getLongitude()
                + "?q=" + base.getName() + "@" + base.getLocation().getLatitude() + "," + base.getLocation().getLongitude());
        view.openMap(gmmIntentUri);
    }

    void checkTilesThenShow(final int mode) {
        // Mode 2 needs downloaded tiles. If they are missing, the download size is shown instead.
        if (2 == mode) {
            favoriteStatusTask.withId(trip.getId()).subscribe(new DisposableObserver<Boolean>() {
                @Override
                public void onError(final Throwable e) {
                    Logger.e(e, "Error checking tiles");
                    // A failed check shows the general error and leaves the tile mode unchanged.
                    view.showGeneralError();
                }

                @Override
                public void onNext(final Boolean hasTiles) {
                    // A true favourite status counts as tiles present, in line with
                    // applyDefaultTiles and downloadTiles, which also tie mode 2 to the favourite
                    // flag.
                    if (hasTiles) {
                        view.showTileMode(mode);
                    } else {
                        checkTileSize();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            view.showTileMode(mode);
        }
    }

    void updateTrip(final int tripX, final int tripY, final int poiHash) {
        // A -1 in either id ignores the call. The same ids only update the selection once the trip
        // has loaded, and a poiHash of -1 keeps the previous one.
        if (tripX != -1 && tripY != -1) {
            // Calling (3, 7, -1) and then (3, 7, 42) loads once. The second call only reselects,
            // and only if the first load has already set trip.
            if (lastTripX != tripX || lastTripY != tripY) {
                view.clear();
                this.tripLoader.withTripIds(tripX, tripY).subscribe(new DisposableObserver<Trip>() {
                    @Override
                    public void onNext(final Trip newTrip) {
                        trip = newTrip;
                        if (poiHash != -1) {
                            // The lookup runs against the new trip, and with -1 the earlier
                            // selectedPoi stays.
                            selectedPoi = findPoiByHash(trip, poiHash);
                        }
                        // When hidden, resume() loads the trip later, because trip is already set.
                        if (visible) {
                            resume();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.e(e, "Error getting trip");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else if (poiHash != -1 && trip != null) {
                selectedPoi = findPoiByHash(trip, poiHash);
                selectPoi();
            }
            // Set as soon as loading starts, so a repeated call with the same ids does not start a
            // second load.
            lastTripX = tripX;
            lastTripY = tripY;
        }
    }

    void pause() {
        // Only the tile download is cancelled. Other loads keep running.
        this.tileProgressTask.cancel();
    }

    void destroy() {
        Logger.i("onDestroy");
        // Hides the loading indicator before cancelling. tripLoader and saveFavoriteTripTask are
        // not cancelled here, and the location subscriptions are released only by disposeAll.
        this.view.hideLoading();
        this.favoriteStatusTask.cancel();
        this.tileProgressTask.cancel();
        this.categoryByIdTask.cancel();
        this.tileSizeTask.cancel();
        this.categoryListTask.cancel();
        this.tripSpeedUseCase.cancel();
    }

    void resume() {
        // Data loads only once a trip is set. Otherwise updateTrip calls back here when its trip
        // arrives.
        visible = true;
        if (trip != null) {
            // Both loads start together, and loadPois does not wait for the summary.
            loadTripModel();
            loadPois();
        }
    }

    public void init() {
        // Must run before any location request and before disposeAll.
        disposables = new CompositeDisposable();
        // If the permission is already granted, this goes on to checkPlayServices and then to the
        // settings check with createRequest false.
        requestLocationPermission(false);
    }

    /** Shows the trip panel hint if it is still pending. */
    void showTripPanelOnce() {
        OnboardingStep step = OnboardingStep.TRIP_PANEL;
        if (onboardingStore.isPending(step)) {
            // The hint appears once, because the step is marked done right after it is shown.
            view.showFeatureHint(step);
            onboardingStore.markDone(step);
        }
    }

    /**
     * Attaches the view and restores the saved categories.
     */
    public void attachView(TripMapView view, Bundle savedInstanceState) {
        this.view = view;
        // Stays false until resume(), so a trip loaded in between is not rendered early.
        visible = false;
        // A null bundle or a missing key restores nothing.
        ArrayList<Category> selection = savedInstanceState != null ?
                savedInstanceState.getParcelableArrayList("CATEGORY_POI_LIST") : null;
        if (selection != null) {
            for (Category category : selection) {
                // Restored instances replace any cached under the same key, so getOrCreateCategory
                // reuses them with their saved selection.
                poiCategories.put(category.getKey(), category);
            }
        }

        OnboardingStep step = OnboardingStep.TRIP;
        // Follows the same once-only pattern as showTripPanelOnce, for the TRIP step.
        if (onboardingStore.isPending(step)) {
            view.showFeatureHint(step);
            onboardingStore.markDone(step);
        }
    }

    private void checkPlayServices() {
        locationActivity.checkPlayServices().subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(final Boolean isPlayServicesAvailable) {
                // requestLocationEnabled needs init to have created disposables.
                if (isPlayServicesAvailable) {
                    requestLocationEnabled(false);
                } else {
                    Logger.wtf("Play services not installed");
                }
            }

            @Override
            public void onError(final Throwable e) {
                Logger.e(e, "Error checking play services");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    void hideLocation() {
        view.showLocationDisabled();
    }

    void checkTileSize() {
        // Needs trip loaded. Sizes under 1,048,576 bytes show as "0 Mo".
        this.tileSizeTask.withId(trip.getId()).subscribe(new DisposableObserver<Long>() {
            @Override
            public void onError(final Throwable e) {
                Logger.e(e, "Can't check tile size.");
                view.showGeneralError();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(final Long tripTilesSize) {
                // Bytes to whole megabytes by integer division, for example 5,767,168 bytes gives
                // "5 Mo". Locale.ENGLISH keeps digits consistent across devices.
                String text = String.format(Locale.ENGLISH, "%d Mo", tripTilesSize / 1024 / 1024);
                view.showTileSize(text);
            }
        });
    }

    void startTileDownload() {
        downloadTiles();
    }

    void showTripHash() {
        // Sends the river's hash code, not the trip's.
        this.view.showTripHash(trip.getRiver().hashCode());
    }

    /**
     * For example, true as the current state saves false.
     */
    void toggleFavorite(boolean isRoundTrip) {
        // The argument is the current state, so it is inverted here.
        setFavorite(!isRoundTrip);
    }

    void onCategoriesChanged(final List<Category> result) {
        // The list is unused. The reload reads selection from the shared Category instances.
        loadPois();
    }

    /**
     * Saves the selected categories into {@code selectionBundle}.
     */
    void saveState(Bundle selectionBundle) {
        // The key must match the one read in attachView.
        selectionBundle.putParcelableArrayList("CATEGORY_POI_LIST",
                new ArrayList<>(poiCategories.values()));
    }

    public void disposeAll() {
        // Requires init to have run, and the composite stays disposed until the next init.
        disposables.dispose();
    }

    private static void logGeoDisposed() {
        Logger.i("GeoNotificationServiceBinding disposed");
    }

    private void cachePoiModel(final Poi poi, final Waypoint waypoint) {
        // Keyed by the Poi itself, so selectPoi finds only entries for a POI equal to selectedPoi
        // under Poi's equals and hashCode.
        poiModels.put(poi, waypoint);
    }

    private static boolean hasNoPoiData(final Waypoint waypoint) {
        // Keeps only waypoints whose category is selected.
        return waypoint.getCategory().isSelected();
    }

    private static boolean isNotBasePoi(final Poi poi) {
        // Applied to the river's list, this drops base POIs there, so loadPois shows only the
        // trip's own base POIs, which isBasePoi picks out.
        return !poi.getCategoryId().equals(model.Category.PoiType.BASE.getId());
    }

    private static boolean isBasePoi(final Poi poi) {
        return poi.getCategoryId().equals(model.Category.PoiType.BASE.getId());
    }

    void onPoiSelected(final Waypoint poi) {
        // A null selection is ignored.
        if (poi != null) {
            view.showPoiDetails(poi);
        }
    }

    void restoreSelection() {
        // Both ids are -1 before any updateTrip, and afterwards they may name a trip that is still
        // loading.
        view.showTripAt(lastTripX, lastTripY);
    }
}
