/*
 * Drives the time-estimate screen under Robolectric. open builds the activity for the first trip
 * of the first river, passing both by hashCode. Each test sets the simulated location permission,
 * provider state and position through LocationSupport, then polls with idleUntil until the views
 * settle. Permission and provider state are set before open so the screen starts in the intended
 * state. The second test reaches the location checker fragment by its tag and answers its requests
 * directly with refusals.
 */
package fr.zalmezo.canoefrance.ui.timeestimate;

import static app.AppTestSupport.app;
import static app.AppTestSupport.component;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.LocationSupport;
import fr.zalmezo.canoefrance.R;
import model.Trip;

/**
 * The time estimate of a trip: loading, the running estimate, off the route, and the location
 * states.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeEstimateTest {

    private static TimeEstimateActivity open() {
        // The screen receives only the river and trip hashes, so it has to find the objects again
        // by those values.
        Trip trip = run(component().getDataRepository().rivers()).values.get(0).get(0).getTrips().get(0);
        return Robolectric.buildActivity(TimeEstimateActivity.class,
                TimeEstimateActivity.createIntent(app(), trip.getRiver().hashCode(), trip.hashCode())).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String noDataTitle(Activity activity) {
        // Scoping the lookup to the noData view reads that block's title and not another view that
        // may share the titlePart1 id.
        return ((TextView) activity.findViewById(R.id.noData).findViewById(R.id.titlePart1)).getText().toString();
    }

    private static Fragment checker(TimeEstimateActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("TAG_CHECK_LOCATION_FRAGMENT");
    }

    @Test
    public void estimateFollowsThePositionOnTheTrack() {
        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(true);
        TimeEstimateActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingProgress).getVisibility());

        LocationSupport.moveTo(47.770, 2.350);
        // Polling on the progress indicator waits until the first position has been turned into
        // figures.
        idleUntil(() -> activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());
        // The figures 34 % and 4.3 km follow from where this fixed position falls on the trip's
        // track, and the bar shows the same ratio as an integer.
        assertEquals("34 % parcourus", text(activity, R.id.ratio));
        assertEquals("4.3 km", text(activity, R.id.remainingDistance));
        assertEquals(34, ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());

        // The simulated clock moves a minute ahead before the second fix. That fix lies well away
        // from the track, so the screen switches to its no-data block.
        LocationSupport.waitFor(java.time.Duration.ofSeconds(60));
        LocationSupport.moveTo(48.5, 2.0);
        idleUntil(() -> activity.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("Pas d'estimation", noDataTitle(activity));
    }

    @Test
    public void refusedPermissionAndLocationOffShowTheirState() {
        TimeEstimateActivity denied = open();
        idleUntil(() -> checker(denied) != null);
        // Request code 1 with empty permission and result arrays is handled as a refused
        // permission.
        checker(denied).onRequestPermissionsResult(1, new String[0], new int[0]);
        idleUntil(() -> denied.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("Position refusée", noDataTitle(denied));

        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(false);
        TimeEstimateActivity off = open();
        idleUntil(() -> checker(off) != null);
        // A cancelled result for request code 2 answers the prompt to turn location on, so
        // location stays disabled.
        checker(off).onActivityResult(2, Activity.RESULT_CANCELED, null);
        idleUntil(() -> off.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("Localisation désactivée", noDataTitle(off));
    }
}
