/*
 * Android service that watches the device location for one chosen trip and posts a notification
 * when the user comes within 100 m of a point of interest. start() loads the trip and builds a
 * watch list from the trip's own POIs plus the river's danger and favorite POIs. It then switches
 * to location updates, and each update becomes a distance-sorted list that notifyNearbyPois scans.
 * The pois list is shared state: it is set when the trip arrives and shrinks as POIs are notified,
 * so each POI alerts at most once per run. stop() disposes the stream and ends the service; it is
 * reached from the notification's stop action, from a location error or from a bound caller.
 */
package fr.zalmezo.canoefrance.service.geonotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.tasks.TripTask;
import app.utils.DistanceCalculator;
import fr.zalmezo.canoefrance.CanoeFranceApplication;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import location.LocationProvider;
import model.Category;
import model.Location2;
import model.Poi;
import model.Trip;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import geo.GeoNotificationService;

import java.util.Collections;
import java.util.List;

public class AndroidGeoNotificationService extends Service implements GeoNotificationService {
	/**
	 * In meters and compared with strict less-than: a POI 99.9 m away triggers a notification,
	 * while one at exactly 100 m does not.
	 */
	private static final int PROXIMITY_DISTANCE = 100;
	/**
	 * Boolean extra set only by buildStopIntent; onStartCommand checks it to tell a stop request
	 * from a plain start.
	 */
	private static final String EXTRA_STOP = "INTENT_EXTRA_STOP";

    private final LocalBinder binder = new LocalBinder();
    DistanceCalculator distanceCalculator;
    LocationProvider delayProvider;
    TripTask tripGeoProvider;
    private int tripId;
    private int riverId;
    /**
     * Null until the trip stream emits. computeNearbyPois reads it only after that stream
     * completes, so it is set by then.
     */
    private List<Poi> pois;
	/**
	 * Non-null means a run is active; isRunning and start both depend on this, and stop resets it
	 * to null.
	 */
	Disposable subscription;
    NotificationManager notificationManager;

    public class LocalBinder extends Binder {
        public AndroidGeoNotificationService getService() {
            return AndroidGeoNotificationService.this;
        }
    }

	@Override
	public boolean isRunning(){
		return subscription != null;
	}

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void start(int riverId, int tripId) {
        // A second start while a run is active is ignored, so the first call's riverId and tripId
        // stay in effect.
        if (subscription == null) {
            timber.log.Timber.d("Starting Geonotification service");
            this.riverId = riverId;
            this.tripId = tripId;
            // Starting itself keeps the service alive after bound clients unbind, until stopSelf
            // is called.
            startService(buildStartIntent(this));
            // Must follow the id assignments above, because buildForegroundNotification puts
            // riverId and tripId into its tap intent.
            startForeground(2222, buildForegroundNotification());

            // ignoreElements drops the trip values and waits for that stream to complete, and only
            // then does andThen subscribe to location updates. If the trip source never completes,
            // no location is ever processed. An error from either stage reaches onLocationError.
            subscription = tripGeoProvider.withTripIds(this.riverId, this.tripId)
                                          .observable()
                                          .map(this::filterTripPois)
                                          .doOnNext(this::setPois)
                                          .ignoreElements()
                                          .andThen(delayProvider.locationUpdates(50, 0))
                                          .map(this::computeNearbyPois)
                                          .subscribe(this::notifyNearbyPois, this::onLocationError);
        } else {
            timber.log.Timber.w("Trying to starting an already started geonotification service, ignored");
        }
    }

    /**
     * Any error ends the whole run without a retry; the user must start watching again.
     */
    private void onLocationError(Throwable throwable) {
		timber.log.Timber.e(throwable, "Error getting locations");
		stop();
	}

	/**
	 * startWith puts the trip's POIs first, then the river's POIs that pass the filter. For
	 * example, trip POIs [A, B] and river POIs [C danger, D other, E favorite] give [A, B, C, E].
	 * blockingGet returns at once because fromIterable is synchronous.
	 */
	private List<Poi> filterTripPois(Trip trip) {
		return Observable.fromIterable(trip.getRiver().getPois()).filter(AndroidGeoNotificationService::isDangerOrFavorite)
                .startWith(trip.getPois())
                .toList()
                .blockingGet();
	}

	/**
	 * equals is called on the POI's category id, so a POI with a null category id throws
	 * NullPointerException here.
	 */
	private static boolean isDangerOrFavorite(Poi poi) {
        return poi.getCategoryId().equals(Category.PoiType.DANGER.getId()) || poi.getCategoryId().equals(Category.PoiType.FAVORITE.getId());
    }

    /**
     * Loops over the sorted snapshot rather than pois, so removing from pois inside the loop does
     * not disturb the iteration. Every POI under the threshold is notified in the same update.
     */
    private void notifyNearbyPois(List<PoiDistance> poiDistances) {
        for (PoiDistance poiDistance : poiDistances) {
            timber.log.Timber.d(poiDistance.poi.getName() + " is at " + (int) poiDistance.distance + "m");
            if (poiDistance.distance < PROXIMITY_DISTANCE) {
                showPoiNotification(poiDistance);

                // Do not warn again
                pois.remove(poiDistance.poi);
            }
        }
    }

	/**
	 * Runs on each location update: every remaining POI is paired with its distance from this
	 * location, and the pairs are sorted nearest first.
	 */
	private List<PoiDistance> computeNearbyPois(Location2 location) {
		return Observable.fromIterable(pois).map(poi -> createPoiDistance(location, poi))
                      .toList()
                      .map(AndroidGeoNotificationService::sortByDistance)
                      .blockingGet();
	}

	private Notification buildForegroundNotification() {
        // The stop action targets this service itself with the stop extra, which onStartCommand
        // turns into stop().
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, buildStopIntent(this), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent activityIntent = PendingIntent.getActivity(this,
                                                                 0,
                                                                 TripActivity.createIntent(this, riverId, tripId, -1),
                                                                 PendingIntent.FLAG_UPDATE_CURRENT);

        // Must use the channel id created in onCreate; from Android O a notification on a missing
        // channel is not shown.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.channel_geonotification_id));

		builder.addAction(R.drawable.ic_stop,
                       getString(R.string.action_stop_geonotification),
                       pendingIntent)
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(getString(R.string.geonotification_content_text)))
		       .setContentTitle(getString(R.string.geonotification_content_title))
               .setOngoing(true)
               .setColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent))
               .setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX)
               .setSmallIcon(R.drawable.ic_notification)
               .setWhen(System.currentTimeMillis())
               .setContentIntent(activityIntent);

        return builder.build();
    }

    @Override
	public void stop() {
        timber.log.Timber.d("Stopping Geonotification service");
        if (subscription != null) {
            // Nulling after dispose makes isRunning report false and lets a later start() run
            // again.
            subscription.dispose();
            subscription = null;
        }
		stopSelf();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		injectDependencies();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists does
        // nothing, so repeating this on each onCreate is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.channel_geonotification_id),
                    getString(R.string.channel_geonotification_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
	}

	@Override
	public void onDestroy() {
		timber.log.Timber.d("onDestroy");

        // Disposing here ends location updates when the system destroys the service without going
        // through stop().
        if (subscription != null) {
            subscription.dispose();
        }

		super.onDestroy();
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the stop request acts here; a plain start intent falls through, because watching
        // begins only through start().
        if (intent.getBooleanExtra(EXTRA_STOP, false)) {
            stop();
        }

        // If the process is killed, the system does not recreate the service, so watching stays
        // off until start() is called again.
        return START_NOT_STICKY;
    }

	/**
	 * Must run before any use of tripGeoProvider, delayProvider or distanceCalculator. The cast
	 * requires the Application to be a CanoeFranceApplication.
	 */
	private void injectDependencies() {
        ((CanoeFranceApplication) getApplication()).getAppComponent().injectGeoNotificationService(this);
    }

	private PoiDistance createPoiDistance(Location2 location, Poi poi) {
		return new PoiDistance(poi, this.distanceCalculator.distanceInMeters(location, poi.getLocation()));
	}

	/**
	 * Raw types; sorts in place with PoiDistance.compareTo, nearest first, and returns the same
	 * list.
	 */
	private static List sortByDistance(List list) {
		Collections.sort(list);
		return list;
	}

	private void showPoiNotification(PoiDistance poiDistance) {
        // The POI's hashCode serves as the id passed to TripActivity and as the notification id,
        // so a later alert for the same POI replaces the earlier one.
        Intent intent = TripActivity.createIntent(this, riverId, tripId, poiDistance.poi.hashCode());
        // Add unique action
        intent.setAction("view " + poiDistance.poi.getName() + " #" + poiDistance.poi.hashCode());
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                                                                0,
                                                                intent,
                                                                PendingIntent.FLAG_UPDATE_CURRENT);

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.channel_geonotification_id));
		// The distance is cut to whole meters, so 87.6 m shows as 87.
		builder.setContentTitle(getString(R.string.geonotification_poi_text,
                                 poiDistance.poi.getName(),
                                 (int) poiDistance.distance))
               .setColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent))
               .setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX)
               .setSmallIcon(R.drawable.ic_notification)
               .setWhen(java.lang.System.currentTimeMillis())
               .setContentIntent(pendingIntent)
               .setAutoCancel(true);

        notificationManager.notify(poiDistance.poi.hashCode(), builder.build());
    }

    /**
     * Called for each trip emission, so if the source emits more than once the last watch list
     * wins.
     */
    private void setPois(List<Poi> pois) {
		this.pois = pois;
    }

    public static Intent buildStartIntent(Context context) {
        return new Intent(context, AndroidGeoNotificationService.class);
    }

    public static Intent buildStopIntent(Context context) {
        Intent intent = new Intent(context, AndroidGeoNotificationService.class);
        intent.putExtra(EXTRA_STOP, true);
        return intent;
    }
}
