/*
 * Writes the presenter and adapter straight into the fragment's package-private fields, one field
 * per method.
 */
package vellezo;

public final class VelleZoFragmentInjector {

  public static void injectPresenter(vellezo.VelleZoFragment target, vellezo.VelleZoPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectAdapter(vellezo.VelleZoFragment target, vellezo.TripListAdapter adapter) {
    target.adapter = adapter;
  }
}
