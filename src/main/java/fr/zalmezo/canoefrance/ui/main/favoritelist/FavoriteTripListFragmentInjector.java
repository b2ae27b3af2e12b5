/*
 * Static setters that assign the fragment's package-private adapter and presenter fields without
 * checks; the fragment uses both from onActivityCreated onward.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

public final class FavoriteTripListFragmentInjector {
  public static void injectAdapter(FavoriteTripListFragment instance, FavoriteTripAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(FavoriteTripListFragment instance,
      FavoriteTripListPresenter presenter) {
    instance.presenter = presenter;
  }
}
