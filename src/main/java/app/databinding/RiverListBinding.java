/*
 * Binds the fragment_river_list layout, a FrameLayout root with fourteen required children. They
 * include back and next buttons, a loading frame and progress bar, a map container, an onboarding
 * frame, a scroll view from the observable scroll view library and the app's LoopViewPager.
 * inflate produces the tree and bind resolves every child before constructing the holder. The
 * holder then gives callers direct, final references for the lifetime of that view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.main.riverlist.LoopViewPager;

public final class RiverListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying the anchor id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final RelativeLayout llPanel;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout onboarding;

  @NonNull
  public final RelativeLayout parallaxView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The scroll view type comes from the observable scroll view library, so the layout element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final ObservableScrollView scrollviewRiver;

  @NonNull
  public final TextView tvRiverDistance;

  @NonNull
  public final TextView tvRiverOpen;

  @NonNull
  public final TextView tvRiverRent;

  /**
   * LoopViewPager is the app's own pager class. The view with this id must be an instance of it,
   * or bind throws ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final LoopViewPager viewpagerRiver;

  private RiverListBinding(@NonNull FrameLayout rootView, @NonNull View anchor,
      @NonNull FrameLayout flProgress, @NonNull ImageButton ibBack, @NonNull ImageButton ibNext,
      @NonNull RelativeLayout llPanel, @NonNull FrameLayout mapContainer,
      @NonNull FrameLayout onboarding, @NonNull RelativeLayout parallaxView,
      @NonNull ProgressBar pbLoading, @NonNull ObservableScrollView scrollviewRiver,
      @NonNull TextView tvRiverDistance, @NonNull TextView tvRiverOpen,
      @NonNull TextView tvRiverRent, @NonNull LoopViewPager viewpagerRiver) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.flProgress = flProgress;
    this.ibBack = ibBack;
    this.ibNext = ibNext;
    this.llPanel = llPanel;
    this.mapContainer = mapContainer;
    this.onboarding = onboarding;
    this.parallaxView = parallaxView;
    this.pbLoading = pbLoading;
    this.scrollviewRiver = scrollviewRiver;
    this.tvRiverDistance = tvRiverDistance;
    this.tvRiverOpen = tvRiverOpen;
    this.tvRiverRent = tvRiverRent;
    this.viewpagerRiver = viewpagerRiver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView performs attachment on request and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_river_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiverListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Fourteen lookups run in the order of the fields. If pb_loading is missing, the first eight
    // succeed, id becomes R.id.pb_loading on the ninth, and the last five ids are never searched.
    // The exception therefore names only the first missing view, even when several are absent.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      RelativeLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.onboarding;
      FrameLayout onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }

      id = R.id.parallax_view;
      RelativeLayout parallaxView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollview_river;
      ObservableScrollView scrollviewRiver = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewRiver == null) {
        break missingId;
      }

      id = R.id.tv_river_distance;
      TextView tvRiverDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverDistance == null) {
        break missingId;
      }

      id = R.id.tv_river_open;
      TextView tvRiverOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverOpen == null) {
        break missingId;
      }

      id = R.id.tv_river_rent;
      TextView tvRiverRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverRent == null) {
        break missingId;
      }

      id = R.id.viewpager_river;
      LoopViewPager viewpagerRiver = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRiver == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout rather than looked up. A different root type throws
      // ClassCastException only after all fourteen children were found.
      return new RiverListBinding((FrameLayout) rootView, anchor, flProgress, ibBack, ibNext,
          llPanel, mapContainer, onboarding, parallaxView, pbLoading, scrollviewRiver,
          tvRiverDistance, tvRiverOpen, tvRiverRent, viewpagerRiver);
    }
    // The id is turned into its full resource name through the root's resources, so the message
    // carries a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
