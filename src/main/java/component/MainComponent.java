/*
 * Declares injection for the main activity's two list fragments; MainComponentBuilder implements
 * both with newly built presenters.
 */
package component;

import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripListFragment;
import fr.zalmezo.canoefrance.ui.main.riverlist.RiverListFragment;

/**
 * Injects the screens of the main activity.
 */
public interface MainComponent {
    void inject(FavoriteTripListFragment fragment);

    void inject(RiverListFragment fragment);
}
