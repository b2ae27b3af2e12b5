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
import r7.o_2;
import u7.c_2;
import notification.GeoNotificationService;

import java.util.Collections;
import java.util.List;

/**
 * isRunning follows the subscription, not the Android service lifecycle. After stop() it returns
 * false even before the system destroys the service.
 */
public class AndroidGeoNotificationService extends Service implements GeoNotificationService {
	/**
	 * Checked with a strict less-than, so a POI at exactly this distance does not trigger a
	 * notification.
	 */
	private static final int PROXIMITY_DISTANCE = 100;
	private static final String EXTRA_STOP = "INTENT_EXTRA_STOP";

    private final LocalBinder binder = new LocalBinder();
    DistanceCalculator distanceCalculator;
    LocationProvider delayProvider;
    TripTask tripGeoProvider;
    private int tripId;
    private int riverId;
    private List<Poi> pois;
	c_2 subscription;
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
        // A second start while subscribed is ignored, so the river and trip ids from the first
        // call stay in use.
        if (subscription == null) {
            v9.a_2.b("Starting Geonotification service");
            // Set before the foreground notification is built, because its tap intent reads these
            // ids.
            this.riverId = riverId;
            this.tripId = tripId;
            // Also starting the service, not only binding it, keeps it alive after clients unbind.
            // stop() ends it with stopSelf.
            startService(buildStartIntent(this));
            startForeground(2222, buildForegroundNotification());

            subscription = tripGeoProvider.withTripIds(this.riverId, this.tripId)
                                          .observable()
                                          .I(this::filterTripPois)
                                          .s(this::setPois)
                                          .G()
                                          .b(delayProvider.getLocationUpdates(50, 0))
                                          .g(this::computeNearbyPois)
                                          .i(this::notifyNearbyPois, this::onLocationError);
        } else {
            v9.a_2.e("Trying to starting an already started geonotification service, ignored");
        }
    }

    /**
     * Any location error ends the whole service, not just this subscription.
     */
    private void onLocationError(Throwable throwable) {
		v9.a_2.d(throwable, "Error getting locations");
		stop();
	}

	private List<Poi> filterTripPois(Trip trip) {
		return o_2.F(trip.getRiver().getPois()).x(AndroidGeoNotificationService::isDangerOrFavorite)
                .T(trip.getPois())
                .j0()
                .e();
	}

	/**
	 * True only for the DANGER or FAVORITE type codes.
	 */
	private static boolean isDangerOrFavorite(Poi poi) {
        return poi.getType().equals(Category.PoiType.DANGER.getCode()) || poi.getType().equals(Category.PoiType.FAVORITE.getCode());
    }

    /**
     * Goes through the list in the order given. Each POI within range gets one notification and is
     * removed from pois, so later location updates no longer measure it.
     */
    private void notifyNearbyPois(List<PoiDistance> poiDistances) {
        for (PoiDistance poiDistance : poiDistances) {
            v9.a_2.b(poiDistance.poi.getName() + " is at " + (int) poiDistance.distance + "m");
            if (poiDistance.distance < PROXIMITY_DISTANCE) {
                showPoiNotification(poiDistance);

                // Do not warn again
                pois.remove(poiDistance.poi);
            }
        }
    }

	/**
	 * Measures every POI still in pois and orders the results nearest first through
	 * PoiDistance.compareTo.
	 */
	private List<PoiDistance> computeNearbyPois(Location2 location) {
		return o_2.F(pois).I(poi -> createPoiDistance(location, poi))
                      .j0()
                      .m(AndroidGeoNotificationService::sortByDistance)
                      .e();
	}

	/**
	 * The stop action sends EXTRA_STOP back to this service. Tapping the body opens the trip with
	 * -1 in the slot where showPoiNotification passes a POI hash code.
	 */
	private Notification buildForegroundNotification() {
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, buildStopIntent(this), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent activityIntent = PendingIntent.getActivity(this,
                                                                 0,
                                                                 TripActivity.createIntent(this, riverId, tripId, -1),
                                                                 PendingIntent.FLAG_UPDATE_CURRENT);

        androidx.core.app.i_2.e_2 builder = new androidx.core.app.i_2.e_2(this, getString(R.string.channel_geonotification_id));

		builder.a(R.drawable.ic_stop,
                       getString(R.string.action_stop_geonotification),
                       pendingIntent)
                .x(new androidx.core.app.i_2.c_2().h(getString(R.string.geonotification_content_text)))
		       .k(getString(R.string.geonotification_content_title))
               .s(true)
               .h(androidx.core.content.a_2.c(this, R.color.colorAccent))
               .t(2)
               .v(R.drawable.ic_notification)
               .B(System.currentTimeMillis())
               .i(activityIntent);

        return builder.b();
    }

    /**
     * Can be called more than once. The subscription is handled only if present, then cleared so
     * isRunning returns false.
     */
    @Override
	public void stop() {
        v9.a_2.b("Stopping Geonotification service");
        if (subscription != null) {
            subscription.d();
            subscription = null;
        }
		stopSelf();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		injectDependencies();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. The channel has to exist before start() posts to it.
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
		v9.a_2.b("onDestroy");

        if (subscription != null) {
            subscription.d();
        }

		super.onDestroy();
	}

    /**
     * A stop intent stops the service, and any other intent, including the one from start(), does
     * nothing here. START_NOT_STICKY means the system does not recreate the service after killing
     * it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getBooleanExtra(EXTRA_STOP, false)) {
            stop();
        }

        return START_NOT_STICKY;
    }

	private void injectDependencies() {
        ((CanoeFranceApplication) getApplication()).getAppComponent().inject(this);
    }

	private PoiDistance createPoiDistance(Location2 location, Poi poi) {
		return new PoiDistance(poi, this.distanceCalculator.computeDistance(location, poi.getLocation()));
	}

	/**
	 * Sorts in place and returns the same list, ordered by ascending distance.
	 */
	private static List sortByDistance(List list) {
		Collections.sort(list);
		return list;
	}

	/**
	 * The POI hash code is both the notification id and the selection passed to the activity, so
	 * each POI has its own notification slot.
	 */
	private void showPoiNotification(PoiDistance poiDistance) {
        Intent intent = TripActivity.createIntent(this, riverId, tripId, poiDistance.poi.hashCode());
        // Add unique action
        intent.setAction("view " + poiDistance.poi.getName() + " #" + poiDistance.poi.hashCode());
        // The request code is always 0. With FLAG_UPDATE_CURRENT, only the distinct action keeps
        // each POI's PendingIntent from overwriting the extras of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                                                                0,
                                                                intent,
                                                                PendingIntent.FLAG_UPDATE_CURRENT);

        androidx.core.app.i_2.e_2 builder = new androidx.core.app.i_2.e_2(this, getString(R.string.channel_geonotification_id));
		builder.k(getString(R.string.geonotification_poi_text,
                                 poiDistance.poi.getName(),
                                 (int) poiDistance.distance))
               .h(androidx.core.content.a_2.c(this, R.color.colorAccent))
               .t(2)
               .v(R.drawable.ic_notification)
               .B(java.lang.System.currentTimeMillis())
               .i(pendingIntent)
               .f(true);

        notificationManager.notify(poiDistance.poi.hashCode(), builder.b());
    }

    private void setPois(List<Poi> pois) {
		this.pois = pois;
    }

    public static Intent buildStartIntent(Context context) {
        return new Intent(context, AndroidGeoNotificationService.class);
    }

    /**
     * Targets the same component as the start intent, and onStartCommand tells the two apart only
     * by EXTRA_STOP.
     */
    public static Intent buildStopIntent(Context context) {
        Intent intent = new Intent(context, AndroidGeoNotificationService.class);
        intent.putExtra(EXTRA_STOP, true);
        return intent;
    }
}
