/*
 * Drives RiverActivity and WebViewActivity under Robolectric. Each river screen is opened by an
 * intent carrying a river's hashCode, taken from the repository's first emitted list. open()
 * returns only once the content pager has pages, so a test can read the river at once. Started
 * intents are popped from one shared queue by nextStarted(), so each click must be followed by
 * exactly one read, in order. Tests that hold the background pool or install an Rx error handler
 * release or reset it before they end.
 */
package fr.zalmezo.canoefrance.ui.river;

import static app.AppTestSupport.app;
import static app.AppTestSupport.component;
import static app.AppTestSupport.find;
import static app.AppTestSupport.holdPool;
import static app.AppTestSupport.resolvable;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.CountDownLatch;

import app.LocationSupport;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import model.River;

/**
 * The river screen: loading, the river page, the trips list, the emergency page and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverScreenTest {

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static River river(int index) {
        // run is given the repository's rivers source; values.get(0) is its first emission, and
        // the index picks a river within it.
        return run(component().getDataRepository().rivers()).values.get(0).get(index);
    }

    private static ActivityController<RiverActivity> open(River river) {
        ActivityController<RiverActivity> controller = Robolectric.buildActivity(RiverActivity.class,
                RiverActivity.createIntent(component().getContext(), river.hashCode())).setup();
        // Pages are added only after the river has loaded, so having a pager is not enough; it
        // must also have children.
        idleUntil(() -> controller.get().findViewById(R.id.viewpager_content) != null
                && ((ViewPager) controller.get().findViewById(R.id.viewpager_content)).getChildCount() > 0);
        return controller;
    }

    @Test
    public void riverLoadsBehindItsProgressThenShowsItsName() throws Exception {
        River loire = river(0);
        // Holding the pool keeps the load pending, so the progress view can be checked before any
        // content exists.
        CountDownLatch release = holdPool();
        ActivityController<RiverActivity> controller = Robolectric.buildActivity(RiverActivity.class,
                RiverActivity.createIntent(component().getContext(), loire.hashCode())).setup();
        RiverActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // Back during loading must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        release.countDown();
        idleUntil(() -> activity.findViewById(R.id.viewpager_content) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("Loire", activity.getSupportActionBar().getTitle().toString());

        // As on the main screen, recreating must restore the container fragment once, not add a
        // second one beside it.
        controller.recreate();
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("CONTAINER") != null);
        int containers = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof rivercontainer.RiverContainerFragment) containers++;
        }
        assertEquals(1, containers);
    }

    @Test
    public void unknownRiverLeavesAnEmptyScreen() {
        // The test relies on no river hashing to 42. The load then ends with the progress hidden
        // and no container added.
        ActivityController<RiverActivity> controller = Robolectric.buildActivity(RiverActivity.class,
                RiverActivity.createIntent(component().getContext(), 42)).setup();
        idleUntil(() -> controller.get().findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof rivercontainer.RiverContainerFragment));
    }

    @Test
    public void riverPageShowsTheRiverAndOpensItsLinks() {
        River loire = river(0);
        RiverActivity activity = open(loire).get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager_river_photos)).getAdapter().getCount());
        assertTrue(((TextView) activity.findViewById(R.id.text_river_description)).getText().toString()
                .contains("Open from April to October"));
        assertEquals("Canoë Loire", ((TextView) activity.findViewById(R.id.tv_rent_name)).getText().toString());
        assertEquals("02 38 00 00 01", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        // Each click is followed by one nextStarted, so the intents are read in click order.
        activity.findViewById(R.id.button_river_booking).performClick();
        assertEquals("https://booking.canoe.example/loire", nextStarted().getDataString());
        activity.findViewById(R.id.button_river_faq).performClick();
        Intent faq = nextStarted();
        assertEquals("loire_faq_en.html", faq.getStringExtra("EXTRA_URL"));
        activity.findViewById(R.id.button_river_prices).performClick();
        assertEquals("loire_prices_en.html", nextStarted().getStringExtra("EXTRA_URL"));
        ShareLinkContent share = (ShareLinkContent) ((ShareButton) activity.findViewById(R.id.btn_share)).getShareContent();
        assertEquals("https://www.facebook.com/canoe.loire.example", share.getContentUrl().toString());

        Intent geo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:47.765,2.375?q=47.765,2.375(Sully base)"));
        // Registers a handler for the geo intent, so the base button's start can resolve to it.
        resolvable(geo);
        activity.findViewById(R.id.button_goto_base).performClick();
        assertTrue(nextStarted().getDataString().startsWith("geo:47.765,2.375"));
    }

    @Test
    public void tripsAreListedByBaseAndOpenOrBecomeFavourites() {
        LocationSupport.grantLocation();
        River loire = river(0);
        ActivityController<RiverActivity> controller = open(loire);
        RiverActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager_content)).setCurrentItem(1);
        RecyclerView list = findList(activity);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // Robolectric runs no layout pass by itself. A manual measure and a fixed 480 by 2000
        // layout bind view holders for the rows read here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Without a position, bases are in name order.
        assertEquals("Randonnées itinérantes", text(list, 0, R.id.tv_base_name));
        assertEquals("Sully base", text(list, 4, R.id.tv_base_name));

        // Near the other base, it comes first, with its distance.
        LocationSupport.moveTo(47.765, 2.375);
        // When the position makes the base order change, the adapter changes, but holders rebind
        // only on layout. relaid therefore lays the list out again on each poll.
        idleUntil(() -> "Sully base".equals(relaid(list, 0, R.id.tv_base_name)));
        assertEquals("0 km", text(list, 0, R.id.tv_base_distance));

        // Position 1 is the first trip row, under the base heading at position 0.
        View firstTrip = list.findViewHolderForAdapterPosition(1).itemView;
        firstTrip.findViewById(R.id.rl_favorite).performClick();
        String name = ((TextView) firstTrip.findViewById(R.id.tv_trip_name)).getText().toString();
        idleUntil(() -> run(component().getDataRepository().rivers()).values.get(0).get(0).getTrips().stream()
                .anyMatch(t -> t.getName().equals(name) && t.isFavorite()));

        firstTrip.performClick();
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent trip = nextStarted();
        assertEquals(TripActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(loire.hashCode(), trip.getIntExtra("RIVER_HASHCODE", 0));

        // Tapped again, then the screen is left before the save ends: the save lands, with no crash.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Errors Rx cannot deliver go to this list instead of the default handler. Comparing the
        // list's text with "[]" prints any caught error on failure.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        firstTrip.findViewById(R.id.rl_favorite).performClick();
        // The activity is torn down right after the second tap, while the save is still running.
        // The save must still remove the favourite.
        controller.pause().stop().destroy();
        idleUntil(() -> run(component().getDataRepository().rivers()).values.get(0).get(0).getTrips().stream()
                .noneMatch(t -> t.getName().equals(name) && t.isFavorite()));
        // Half a second of real time is added, so errors arriving after the save still reach the
        // handler before it is reset.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    private static RecyclerView findList(RiverActivity activity) {
        View[] found = new View[1];
        // find searches the decor view for the first RecyclerView, polling until the trips page
        // has added one. A one-slot array carries the result out of the lambda.
        idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), RecyclerView.class)) != null);
        return (RecyclerView) found[0];
    }

    private static String relaid(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return text(list, position, id);
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when no holder is bound at that position, so a poll sees a miss rather than
        // throwing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void emergencyPageSendsThePositionBySms() {
        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(true);
        River loire = river(0);
        ActivityController<RiverActivity> controller = open(loire);
        RiverActivity activity = controller.get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_emergency));
        idleUntil(() -> activity.findViewById(R.id.smsButton) != null);
        View sms = activity.findViewById(R.id.smsButton);
        // Until a position arrives, the SMS button is disabled and the notice is visible.
        assertFalse(sms.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emergencyGpsDisabled).getVisibility());

        LocationSupport.moveTo(47.7, 2.3);
        idleUntil(sms::isEnabled);
        assertEquals("47.7", ((TextView) activity.findViewById(R.id.latitude)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.emergencyGpsDisabled).getVisibility());

        sms.performClick();
        // With no app able to take the SMS intent, the click starts nothing.
        assertNull(nextStarted());
        Intent smsto = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:112;0600000002"));
        resolvable(smsto);
        sms.performClick();
        Intent sent = nextStarted();
        assertEquals("smsto:112;0600000002", sent.getDataString());
        // The body carries the latitude shown on the page.
        assertTrue(sent.getStringExtra("sms_body").contains("47.7"));

        android.view.Menu menu = new org.robolectric.fakes.RoboMenu();
        menu.add(0, R.id.menu_emergency, 0, "Urgence");
        // While the emergency page is shown, its menu item is hidden. Home then leaves the page
        // instead of finishing the activity.
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_emergency).isVisible());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(activity.isFinishing());
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EMERGENCY") == null
                || !activity.getSupportFragmentManager().findFragmentByTag("EMERGENCY").isAdded());
    }

    @Test
    public void webPageShowsTheAssetWithItsTitle() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(component().getContext(), "Tarifs", "loire_prices_fr.html")).setup().get();
        assertEquals("Tarifs", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The page is loaded with loadDataWithBaseURL, so its text is checked in the data last
        // handed to the WebView.
        assertTrue(shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL()
                .data.contains("Canoë 2 places"));
        // On this screen, home finishes the activity.
        activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
