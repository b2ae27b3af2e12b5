/*
 * Binds the fragment_river_container layout, whose root is a CoordinatorLayout. The root holds an
 * app bar, a collapsing toolbar, tabs, a toolbar with a title TextView, and two ViewPagers.
 * inflate builds the tree and passes it to bind, which resolves the children by id in a fixed
 * order. The coordinatorLayout field and getRoot refer to the same root object, because the root
 * is not searched for by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import fr.zalmezo.canoefrance.R;

public final class FragmentRiverContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the same object as rootView; it is set from a cast, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final ViewPager riverPhotosPager;

  private FragmentRiverContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleView,
      @NonNull ViewPager contentPager, @NonNull ViewPager riverPhotosPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitleView = toolbarTitleView;
    this.contentPager = contentPager;
    this.riverPhotosPager = riverPhotosPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiverContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the CoordinatorLayout itself. parent, if any, only
    // lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_river_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiverContainerBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here with id still naming that lookup, so the code after
    // the block can report it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own entry is taken by
      // casting rather than looked up. A root of another type throws ClassCastException here,
      // before any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tl_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      id = R.id.viewpager_content;
      // contentPager and riverPhotosPager are distinct ViewPagers found under different ids,
      // viewpager_content and viewpager_river_photos.
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.viewpager_river_photos;
      ViewPager riverPhotosPager = ViewBindings.findChildViewById(rootView, id);
      if (riverPhotosPager == null) {
        break missingId;
      }

      return new FragmentRiverContainerBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, coordinatorLayout, tabLayout, toolbar, toolbarTitleView, contentPager,
          riverPhotosPager);
    }
    // For example, a layout without tl_tabs produces a message with the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
