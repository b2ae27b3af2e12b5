/*
 * Exercises the trip screen under Robolectric, reading and tapping the map through MapTaps, which
 * exposes the GoogleMap, its markers, polylines and tile overlays. open marks every onboarding
 * step done and then waits, like openWithOnboarding, until the map exists and holds more than its
 * two start and end markers, so the POIs have been drawn. Tests pick trips by index on the first
 * river. Tests that download tiles point the app's proxy at a local TileArchiveServer and restore
 * it in a finally block with noProxy.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import static app.AppTestSupport.app;
import static app.AppTestSupport.component;
import static app.AppTestSupport.holdPool;
import static app.AppTestSupport.find;
import static app.AppTestSupport.proxyTo;
import static app.AppTestSupport.resolvable;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapTaps;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fr.zalmezo.canoefrance.R;
import model.Poi;
import model.River;
import model.Trip;
import onboarding.nav.OnboardingStep;
import server.TileArchiveServer;

/**
 * The trip screen: map, POIs, filters, layers, offline tiles, favourite, share, menu, onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class TripScreenTest {

    private static River loire() {
        // Loire is the first river of the first emitted list, and the trip and POI indexes used
        // below rely on that order.
        return run(component().getDataRepository().rivers()).values.get(0).get(0);
    }

    private static ActivityController<TripActivity> open(Trip trip, int poiHash) {
        // With every step marked done, no onboarding hint opens over the map or locks the
        // orientation.
        component().getOnboardingStore().markAllDone();
        return openWithOnboarding(trip, poiHash);
    }

    private static ActivityController<TripActivity> openWithOnboarding(Trip trip, int poiHash) {
        ActivityController<TripActivity> controller = Robolectric.buildActivity(TripActivity.class,
                TripActivity.createIntent(app(), trip.getRiver().hashCode(), trip.hashCode(), poiHash)).setup();
        // Waiting for more than two markers means POIs have been added beyond the start and end,
        // which is when the screen is fully populated.
        idleUntil(() -> map(controller.get()) != null && map(controller.get()).getMarkers().size() > 2);
        return controller;
    }

    private static SupportMapFragment mapFragment(TripActivity activity) {
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    private static GoogleMap map(TripActivity activity) {
        // Before the fragment has a view there is no map to read. Returning null lets idleUntil
        // keep polling instead of failing.
        return mapFragment(activity).getView() == null ? null : MapTaps.map(mapFragment(activity));
    }

    private static String text(TripActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This is a linear search by title. It returns null when a filter has removed the marker,
     * which the filter test asserts.
     */
    private static Marker marker(TripActivity activity, String title) {
        for (Marker marker : map(activity).getMarkers()) {
            if (title.equals(marker.getTitle())) return marker;
        }
        return null;
    }

    @Test
    public void tripMapShowsTheTripItsTrackAndItsPois() {
        Trip trip = loire().getTrips().get(0);
        TripActivity activity = open(trip, -1).get();
        assertEquals("Loire", text(activity, R.id.river_name));
        assertEquals("Sully – Saint-Benoît", text(activity, R.id.tv_trip_name));
        assertEquals("6.50 km", text(activity, R.id.tv_trip_distance));
        assertEquals("2h00", text(activity, R.id.tv_trip_duration));
        assertEquals("An easy paddle between the islands.", text(activity, R.id.tv_trip_description));
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_favorite)).isChecked());
        GoogleMap map = map(activity);
        // The map holds one polyline that carries every point of the track.
        assertEquals(1, map.getPolylines().size());
        assertEquals(trip.getTrack().size(), map.getPolylines().get(0).getPoints().size());
        // start, end, the base, and the river's four other POIs
        assertEquals(7, map.getMarkers().size());
        assertNotNull(marker(activity, "Saint-Benoît weir"));
        LatLng camera = map.getCameraTarget();
        // Only the latitude is bounded, which is enough to show the camera centred near the trip.
        assertTrue(camera.latitude > 47.76 && camera.latitude < 47.78);

        Trip other = loire().getTrips().get(1);
        // onNewIntent reuses the same activity, so polling on the name waits for the second trip
        // to load into it.
        activity.onNewIntent(TripActivity.createIntent(app(), other.getRiver().hashCode(), other.hashCode(), -1));
        idleUntil(() -> "Sully – Châteauneuf".equals(text(activity, R.id.tv_trip_name)));

        Poi weir = loire().getPois().get(2);
        // A POI hash in the intent opens the screen with that point's panel already shown.
        TripActivity selected = open(trip, weir.hashCode()).get();
        idleUntil(() -> selected.findViewById(R.id.poi_panel).getVisibility() == View.VISIBLE);
        assertEquals("Saint-Benoît weir", text(selected, R.id.poi_name));

        // The same point's intent comes again while the trip is still loading.
        java.util.concurrent.CountDownLatch gate = holdPool();
        Intent again = TripActivity.createIntent(app(), trip.getRiver().hashCode(), trip.hashCode(), weir.hashCode());
        ActivityController<TripActivity> loading = Robolectric.buildActivity(TripActivity.class, again).setup();
        loading.newIntent(again);
        gate.countDown();
        idleUntil(() -> loading.get().findViewById(R.id.poi_panel).getVisibility() == View.VISIBLE);
        assertEquals("Saint-Benoît weir", text(loading.get(), R.id.poi_name));
    }

    @Test
    public void tappingAPoiShowsItsPanelUntilItsWindowCloses() {
        TripActivity activity = open(loire().getTrips().get(0), -1).get();
        Marker favourite = marker(activity, "Beaver island");
        MapTaps.tap(mapFragment(activity), favourite.getPosition());
        assertTrue(favourite.isInfoWindowShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.poi_panel).getVisibility());
        // Selecting a POI swaps the panels: the POI panel replaces the trip panel.
        assertEquals(View.GONE, activity.findViewById(R.id.trip_panel).getVisibility());
        assertEquals("Beaver island", text(activity, R.id.poi_name));
        assertEquals("Watch the beavers at dusk.", text(activity, R.id.poi_description));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.poi_photo).getVisibility());

        // A tap beside the markers closes the info window: the trip panel comes back.
        MapTaps.tap(mapFragment(activity), new LatLng(47.70, 2.40));
        assertFalse(favourite.isInfoWindowShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trip_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.poi_panel).getVisibility());

        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_panel);
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Expanding the sliding panel turns its arrow half a turn, 180 degrees.
        assertEquals(180f, activity.findViewById(R.id.panel_arrow).getRotation(), 0.01);
    }

    @Test
    public void categoryFilterRedrawsTheMarkersAndSurvivesRecreation() {
        ActivityController<TripActivity> controller = open(loire().getTrips().get(0), -1);
        TripActivity activity = controller.get();
        activity.findViewById(R.id.filter_button).performClick();
        // The dialog is found as a fragment tagged CAPTION_DIALOG, while its shown window is taken
        // from ShadowDialog.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CAPTION_DIALOG") != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and laying out the list by hand creates its row views, so getChildCount
        // returns rows that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1000);
        // The categories of this trip only: base, danger, favourite, picnic, camping.
        assertEquals(5, rows.getAdapter().getItemCount());
        int before = map(activity).getMarkers().size();
        View danger = null;
        // Rows are matched by their caption text because the test does not assert their order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Danger".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_caption_name)).getText().toString())) {
                danger = rows.getChildAt(i);
            }
        }
        // Clicking the row unticks its checkbox and redraws the map at once. Exactly one marker
        // goes, and it is the weir.
        danger.performClick();
        assertFalse(((CheckBox) danger.findViewById(R.id.cb_caption_shown)).isChecked());
        idleUntil(() -> map(activity).getMarkers().size() == before - 1);
        assertNull(marker(activity, "Saint-Benoît weir"));

        // The negative button leaves only two markers. The positive button then restores the count
        // taken before the filter.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> map(activity).getMarkers().size() == 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> map(activity).getMarkers().size() == before);
        danger.performClick();
        // The danger category was unticked again just before, so the neutral button closes the
        // dialog with that filter in place.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(dialog.isShowing());

        // recreate rebuilds the activity. The danger marker staying hidden afterwards shows the
        // filter is kept across recreation.
        controller.recreate();
        TripActivity recreated = controller.get();
        idleUntil(() -> map(recreated) != null && map(recreated).getMarkers().size() == before - 1);
        assertNull(marker(recreated, "Saint-Benoît weir"));
    }
    /** A tiles archive as the tiles server holds it: one tile at z14 and some weight. */
    private static File archive(File folder, String name) throws Exception {
        File zip = new File(folder, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry path is zoom/x/y, matching the getTile(8299, 5770, 14) call in the offline
            // test.
            out.putNextEntry(new ZipEntry("14/8299/5770.png"));
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            out.putNextEntry(new ZipEntry("padding.bin"));
            // Level 0 stores the zero padding without squeezing it, which gives the archive its
            // weight; the confirmation dialog shows it as (1 Mo).
            out.setLevel(0);
            out.write(new byte[1_500_000]);
        }
        return zip;
    }

    private static TileArchiveServer tilesServer(File folder) throws Exception {
        // Port 0 asks for any free port, which is read back with getPort and handed to proxyTo so
        // the app's requests reach this server.
        TileArchiveServer server = new TileArchiveServer(folder, 0);
        proxyTo(server.getPort());
        return server;
    }

    private static void noProxy(TileArchiveServer server) {
        // Resetting the proxy to 0 keeps later requests from going to a server that has stopped.
        server.stop();
        proxyTo(0);
    }

    @Test
    public void layersFollowTheSettingAndTheLayerMenu() {
        // commit writes the setting before open reads it. The value 1 gives the satellite map, as
        // the next poll shows.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("settings_default_tiles", "1").commit();
        TripActivity activity = open(loire().getTrips().get(0), -1).get();
        idleUntil(() -> map(activity).getMapType() == GoogleMap.MAP_TYPE_SATELLITE);
        activity.findViewById(R.id.layer_button).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the map item, which switches back to the
        // normal map type at once.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_map_layer_google));
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(activity).getMapType());
    }

    @Test
    public void offlineLayerDownloadsTheTilesArchiveThenShowsIt() throws Exception {
        File folder = java.nio.file.Files.createTempDirectory("tiles").toFile();
        // The server can only serve archives written into this folder. The third trip later gets
        // none.
        archive(folder, "loire_sully.zip");
        TileArchiveServer server = tilesServer(folder);
        try {
            TripActivity activity = open(loire().getTrips().get(0), -1).get();
            android.widget.PopupMenu menu;
            activity.findViewById(R.id.layer_button).performClick();
            menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_map_layer_offline));
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // The confirmation message includes the archive size before anything is downloaded.
            assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("(1 Mo)"));
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A disabled download button marks the download as done. The map then has one tile
            // overlay, its base map type is none, and the tile is read back from the zip saved for
            // the trip.
            idleUntil(() -> !activity.findViewById(R.id.button_trip_download).isEnabled());
            assertEquals(1, map(activity).getTileOverlays().size());
            assertEquals(GoogleMap.MAP_TYPE_NONE, map(activity).getMapType());
            assertNotNull(map(activity).getTileOverlays().get(0).getTileProvider().getTile(8299, 5770, 14).data);
            assertTrue(app.utils.TileCache.zipFileFor(app(), loire().getTrips().get(0).getId()).isFile());

            // Cancelled at once, the next download leaves the trip as it was.
            Trip other = loire().getTrips().get(1);
            archive(folder, "loire_chateauneuf.zip");
            TripActivity second = open(other, -1).get();
            // Calling the presenter directly skips the confirmation. The negative button of the
            // progress dialog then cancels the download at once.
            second.presenter.startTileDownload();
            ((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A poll that is true at once still gives queued work one pass, so any late result of
            // the cancelled download would land before the checks.
            idleUntil(() -> true);
            assertTrue(second.findViewById(R.id.button_trip_download).isEnabled());
            assertTrue(map(second).getTileOverlays().isEmpty());

            // A trip whose archive the server lacks gets the error dialog.
            TripActivity third = open(loire().getTrips().get(2), -1).get();
            // No archive exists for the third trip, so the download fails and the error dialog is
            // matched by its message prefix.
            third.findViewById(R.id.button_trip_download).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                    .toString().startsWith("L'opération a échoué"));
        } finally {
            noProxy(server);
        }
    }

    @Test
    public void favouriteRowSavesTheTripAsFavourite() {
        Trip trip = loire().getTrips().get(0);
        TripActivity activity = open(trip, -1).get();
        // Each click toggles the favourite. Both the repository's trip object and the stored set
        // change, and the set is keyed by the trip's hashCode as a string.
        activity.findViewById(R.id.rl_trip_favorite).performClick();
        idleUntil(() -> ((CheckBox) activity.findViewById(R.id.cb_favorite)).isChecked());
        assertTrue(loire().getTrips().get(0).isFavorite());
        assertTrue(app.utils.FavoritesPreferences.preferences(app()).getStringSet("favorites_id", null)
                .contains(String.valueOf(trip.hashCode())));
        activity.findViewById(R.id.rl_trip_favorite).performClick();
        idleUntil(() -> !((CheckBox) activity.findViewById(R.id.cb_favorite)).isChecked());
        assertFalse(loire().getTrips().get(0).isFavorite());
    }

    @Test
    public void shareAndGoToBaseUseTheRiversLinkAndTheTripsBase() {
        TripActivity activity = open(loire().getTrips().get(0), -1).get();
        ShareLinkContent share = (ShareLinkContent) ((ShareButton) activity.findViewById(R.id.btn_share)).getShareContent();
        assertEquals("https://www.facebook.com/canoe.loire.example", share.getContentUrl().toString());
        // The expected geo URI carries the base coordinates twice: once as the centre, and once in
        // the query beside the base name.
        Intent geo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:47.765,2.375?q=Sully base@47.765,2.375"));
        // resolvable lets the geo intent find a handler, so the click starts it and
        // getNextStartedActivity can read it.
        resolvable(geo);
        activity.findViewById(R.id.button_goto_base).performClick();
        assertEquals(geo.getData(), shadowOf(app()).getNextStartedActivity().getData());
    }

    @Test
    public void menuOpensTheTimeEstimateAndTheEmergencyAndUpCollapsesFirst() {
        Trip trip = loire().getTrips().get(0);
        TripActivity activity = open(trip, -1).get();
        // Menu items are passed as RoboMenuItem, and each started intent is read from the
        // application shadow in order.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_time_estimate));
        Intent estimate = shadowOf(app()).getNextStartedActivity();
        assertEquals(trip.hashCode(), estimate.getIntExtra("TRIP_HASHCODE", 0));
        assertEquals(trip.getRiver().hashCode(), estimate.getIntExtra("RIVER_HASHCODE", 0));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_emergency));
        Intent emergency = shadowOf(app()).getNextStartedActivity();
        assertEquals("EMERGENCY", emergency.getStringExtra("STARTING_FRAGMENT"));
        assertEquals(trip.getRiver().hashCode(), emergency.getIntExtra("RIVER_HASHCODE", 0));

        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_panel);
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The first Up only collapses the expanded panel. The second leaves the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up then goes to the main screen, the manifest's parent of the trip screen.
        assertEquals(fr.zalmezo.canoefrance.ui.main.MainActivity.class.getName(),
                androidx.core.app.NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }

    @Test
    public void onboardingHintsShowOnceWhilePortraitIsHeld() {
        Trip trip = loire().getTrips().get(0);
        TripActivity activity = openWithOnboarding(trip, -1).get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(OnboardingStep.TRIP.preferenceKey())
                instanceof onboarding.ui.TripOnboardingFragment);
        // Portrait is held while the hint pager is on screen and released to the sensor once the
        // hint closes.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ViewPager pages = activity.findViewById(R.id.viewPager);
        assertEquals(4, pages.getAdapter().getCount());
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, pages.getCurrentItem());
        activity.findViewById(R.id.previous).performClick();
        assertEquals(0, pages.getCurrentItem());
        // The pager is moved to its last page, index 3 of 4, before OK is clicked.
        pages.setCurrentItem(3);
        activity.findViewById(R.id.okButton).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(OnboardingStep.TRIP.preferenceKey()) == null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        ((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_panel)).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Expanding the panel brings up the second hint, the one for the panel.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(OnboardingStep.TRIP_PANEL.preferenceKey()) != null);

        // A new activity for the same trip shows no trip hint, because OK marked that step done.
        TripActivity again = openWithOnboarding(trip, -1).get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(OnboardingStep.TRIP.preferenceKey()));
    }
}
