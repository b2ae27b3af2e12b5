/*
 * Wraps the trip screen's view tree, whose root is a CoordinatorLayout, and gives typed access to
 * its toolbar, buttons, sliding panel and two nested panel bindings. inflate builds activity_trip
 * without a parent and hands it to bind. bind casts the root, then checks each id in a fixed
 * order, passing the trip and POI panel views to TripDetailBinding.bind and PoiDetailBinding.bind.
 * The first id that is not found ends the search and is named in the thrown NullPointerException,
 * so later views are never looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import fr.zalmezo.canoefrance.R;

/**
 * The trip screen: the map, its toolbar and buttons, and the sliding panel with the trip and POI panels.
 */
public final class ActivityTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as the private root, because the layout's root view is the
   * coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView riverName;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton layerButton;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final FrameLayout panelHeader;

  @NonNull
  public final ImageView panelArrow;

  /**
   * These are nested bindings over the trip_panel and poi_panel subtrees, so their views are
   * reached through these objects rather than through fields here.
   */
  @NonNull
  public final TripDetailBinding tripPanel;

  @NonNull
  public final PoiDetailBinding poiPanel;

  private ActivityTripBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar, @NonNull TextView riverName, @NonNull ImageButton filterButton, @NonNull ImageButton layerButton, @NonNull SlidingUpPanelLayout slidingPanel, @NonNull FrameLayout panelHeader, @NonNull ImageView panelArrow, @NonNull TripDetailBinding tripPanel, @NonNull PoiDetailBinding poiPanel) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.riverName = riverName;
    this.filterButton = filterButton;
    this.layerButton = layerButton;
    this.slidingPanel = slidingPanel;
    this.panelHeader = panelHeader;
    this.panelArrow = panelArrow;
    this.tripPanel = tripPanel;
    this.poiPanel = poiPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_trip, null, false));
  }

  @NonNull
  public static ActivityTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when every child is present.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run top to bottom and stop at the first miss. If toolbar and filter_button are
      // both absent, the message names only toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.river_name;
      TextView riverName = ViewBindings.findChildViewById(rootView, id);
      if (riverName == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.layer_button;
      ImageButton layerButton = ViewBindings.findChildViewById(rootView, id);
      if (layerButton == null) {
        break missingId;
      }

      id = R.id.sliding_panel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.panel_header;
      FrameLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      id = R.id.panel_arrow;
      ImageView panelArrow = ViewBindings.findChildViewById(rootView, id);
      if (panelArrow == null) {
        break missingId;
      }

      id = R.id.trip_panel;
      View tripPanelView = ViewBindings.findChildViewById(rootView, id);
      if (tripPanelView == null) {
        break missingId;
      }
      TripDetailBinding tripPanel = TripDetailBinding.bind(tripPanelView);

      id = R.id.poi_panel;
      View poiPanelView = ViewBindings.findChildViewById(rootView, id);
      if (poiPanelView == null) {
        break missingId;
      }
      // PoiDetailBinding.bind casts the view it receives to LinearLayout, so the poi_panel view
      // must be one.
      PoiDetailBinding poiPanel = PoiDetailBinding.bind(poiPanelView);

      return new ActivityTripBinding((CoordinatorLayout) rootView, coordinator, toolbar, riverName, filterButton, layerButton, slidingPanel, panelHeader, panelArrow, tripPanel, poiPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
