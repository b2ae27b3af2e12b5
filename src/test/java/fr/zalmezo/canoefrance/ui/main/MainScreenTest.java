package fr.zalmezo.canoefrance.ui.main;

import static app.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.zalmezo.canoefrance.R;

/**
 * The start screen: toolbar, drawer, and the rivers list with the rivers map under it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsTheRiversListAndMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_river);
        idleUntil(() -> pager.getAdapter() != null);

        assertEquals("Rivières", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(R.id.menu_rivers, drawer.getItem(0).getItemId());
        assertEquals("Favoris", drawer.getItem(1).getTitle().toString());
        assertEquals("Réglages", drawer.getItem(2).getTitle().toString());

        TextView name = activity.findViewById(R.id.tv_river_name);
        assertTrue(java.util.Arrays.asList("Loire", "Dordogne", "Ardèche").contains(name.getText().toString()));
        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RIVERS_LIST").getChildFragmentManager().findFragmentByTag("MAP_FRAGMENT")
                .getChildFragmentManager().findFragmentByTag("MAP");
        GoogleMap[] googleMap = new GoogleMap[1];
        map.getMapAsync(m -> googleMap[0] = m);
        idleUntil(() -> googleMap[0] != null);
        assertEquals(3, googleMap[0].getPolylines().size());
    }
}
