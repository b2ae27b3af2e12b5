/*
 * Lets a TripActivity receive its trip map dependencies; TripMapComponent implements it.
 */
package app.tripmap.di;

import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;

public interface TripMapInjector {
    void inject(TripActivity tripActivity);
}
