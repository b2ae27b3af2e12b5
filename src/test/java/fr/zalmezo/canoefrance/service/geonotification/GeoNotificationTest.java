/*
 * Drives the trip screen and AndroidGeoNotificationService end to end in Robolectric, with data
 * from the app's repository and location fixes simulated through LocationSupport. The first
 * river's first trip is the one opened. The tests cover starting alerts from the button, with one
 * notification per nearby point. They also cover stopping by the notification action or by a bad
 * trip id, and the retry paths when permission is refused or location is off.
 */
package fr.zalmezo.canoefrance.service.geonotification;

import static app.AppTestSupport.app;
import static app.AppTestSupport.component;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.snackbar;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.LocationSupport;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import model.River;
import model.Trip;

/**
 * Alerts near points of interest, started from the trip screen's button.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoNotificationTest {

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The host binds the app's service when asked, as Android does. */
    private static AndroidGeoNotificationService bindable() {
        // The service is created first, then registered as the binder for its start intent, so a
        // later bindService from the activity connects to this same instance.
        AndroidGeoNotificationService service = Robolectric.buildService(AndroidGeoNotificationService.class).create().get();
        Intent intent = AndroidGeoNotificationService.buildStartIntent(app());
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app(), AndroidGeoNotificationService.class), service.onBind(intent));
        return service;
    }

    private static TripActivity openTrip(Trip trip) {
        // Both onboarding steps are marked done so the trip screen does not show them when it
        // opens.
        component().getOnboardingStore().markDone(onboarding.nav.OnboardingStep.TRIP);
        component().getOnboardingStore().markDone(onboarding.nav.OnboardingStep.TRIP_PANEL);
        TripActivity activity = Robolectric.buildActivity(TripActivity.class,
                TripActivity.createIntent(app(), trip.getRiver().hashCode(), trip.hashCode(), -1)).setup().get();
        // Waiting for the trip name to appear shows the trip's data is in place; the name matches
        // only the first trip that these tests open.
        idleUntil(() -> "Sully – Saint-Benoît".equals(((android.widget.TextView) activity.findViewById(R.id.tv_trip_name)).getText().toString()));
        return activity;
    }

    @Test
    public void buttonStartsAlertsThatNotifyNearbyPoisOnce() {
        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(true);
        // rivers() emits a list; the first river of the first emission is the one used.
        River loire = run(component().getDataRepository().rivers()).values.get(0).get(0);
        Trip trip = loire.getTrips().get(0);
        AndroidGeoNotificationService service = bindable();
        TripActivity activity = openTrip(trip);
        activity.findViewById(R.id.button_geonotification).performClick();
        idleUntil(service::isRunning);
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals("Alertes en route actives", shadowOf(foreground).getContentTitle().toString());
        // The foreground notification carries exactly one action.
        assertEquals(1, foreground.actions.length);

        // Near the weir (a danger of the river): one alert, naming it, that opens the trip on it.
        LocationSupport.moveTo(47.7721, 2.3301);
        // The third point of interest is the weir; its hashCode serves as both the notification id
        // and the extra that the open intent carries.
        int weir = loire.getPois().get(2).hashCode();
        idleUntil(() -> shadowOf(notifications()).getNotification(weir) != null);
        Notification alert = shadowOf(notifications()).getNotification(weir);
        assertTrue(shadowOf(alert).getContentTitle().toString().startsWith("Saint-Benoît weir à "));
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(weir, open.getIntExtra("POI_HASHCODE", 0));
        // After the alert is dismissed, a second fix a minute later and about ten metres away must
        // not post the same alert again.
        notifications().cancel(weir);
        LocationSupport.waitFor(java.time.Duration.ofSeconds(60));
        LocationSupport.moveTo(47.7722, 2.3302);
        idleUntil(() -> true);
        assertEquals(null, shadowOf(notifications()).getNotification(weir));

        // Pressed again, it asks; stopping ends the alerts.
        activity.findViewById(R.id.button_geonotification).performClick();
        // A second click while alerts are running asks first; the negative button is the stop
        // choice here.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !service.isRunning());
    }

    @Test
    public void stopActionAndErrorsStopTheAlerts() {
        LocationSupport.grantLocation();
        River loire = run(component().getDataRepository().rivers()).values.get(0).get(0);
        AndroidGeoNotificationService service = Robolectric.buildService(AndroidGeoNotificationService.class).create().get();
        service.start(loire.hashCode(), loire.getTrips().get(0).hashCode());
        assertTrue(service.isRunning());
        // A stop intent passed through onStartCommand ends the alerts synchronously and makes the
        // service stop itself.
        service.onStartCommand(AndroidGeoNotificationService.buildStopIntent(app()), 0, 1);
        assertFalse(service.isRunning());
        assertTrue(shadowOf(service).isStoppedBySelf());

        AndroidGeoNotificationService failed = Robolectric.buildService(AndroidGeoNotificationService.class).create().get();
        // A trip id that matches no trip of the river makes the start fail, and the service then
        // stops itself without any stop intent.
        failed.start(loire.hashCode(), 42);
        idleUntil(() -> shadowOf(failed).isStoppedBySelf());
    }

    @Test
    public void withoutPermissionOrLocationTheButtonOffersToRetry() {
        Trip trip = run(component().getDataRepository().rivers()).values.get(0).get(0).getTrips().get(0);
        TripActivity activity = openTrip(trip);
        String[] fine = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        int[] denied = {android.content.pm.PackageManager.PERMISSION_DENIED};
        // The user refused at the screen's start; the button asks again.
        activity.onRequestPermissionsResult(1, fine, denied);
        Object asked = shadowOf(activity).getLastRequestedPermission();
        activity.findViewById(R.id.button_geonotification).performClick();
        assertTrue(asked != shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(1, fine, denied);
        // A second refusal ends in a snackbar whose text contains the French word for refused.
        idleUntil(() -> snackbar(activity).contains("refusé"));

        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(false);
        TripActivity off = openTrip(trip);
        off.findViewById(R.id.button_geonotification).performClick();
        // With permission granted but location off, the click starts another activity for a
        // result. Answering request code 3 with RESULT_CANCELED stands for the user declining,
        // which must end in a snackbar saying location is disabled.
        idleUntil(() -> shadowOf(off).getNextStartedActivityForResult() != null);
        off.onActivityResult(3, android.app.Activity.RESULT_CANCELED, null);
        idleUntil(() -> snackbar(off).contains("désactivée"));
    }
}
