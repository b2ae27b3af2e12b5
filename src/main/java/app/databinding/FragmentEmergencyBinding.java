/*
 * Holds typed references to the eleven views of the fragment_emergency layout under its
 * FrameLayout root. inflate builds the tree and calls bind. bind looks up each view by id in a
 * fixed order and either returns a binding holding all of them or throws naming the first id it
 * could not find. The fields are final and set once in the private constructor, so a binding
 * exists only when every view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fr.zalmezo.canoefrance.R;

public final class FragmentEmergencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView gpsDisabledView;

  @NonNull
  public final TextView gpsTitleView;

  @NonNull
  public final TextView latitudeTitleView;

  @NonNull
  public final TextView longitudeTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView latitudeView;

  @NonNull
  public final TextView longitudeView;

  @NonNull
  public final ImageButton smsButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleView;

  private FragmentEmergencyBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView gpsDisabledView, @NonNull TextView gpsTitleView,
      @NonNull TextView latitudeTitleView, @NonNull TextView longitudeTitleView,
      @NonNull TextView titleView, @NonNull TextView latitudeView, @NonNull TextView longitudeView,
      @NonNull ImageButton smsButton, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.gpsDisabledView = gpsDisabledView;
    this.gpsTitleView = gpsTitleView;
    this.latitudeTitleView = latitudeTitleView;
    this.longitudeTitleView = longitudeTitleView;
    this.titleView = titleView;
    this.latitudeView = latitudeView;
    this.longitudeView = longitudeView;
    this.smsButton = smsButton;
    this.toolbar = toolbar;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated FrameLayout rather than parent;
    // parent, when given, only supplies layout params. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id being
    // searched, so control reaches the throw below. Reaching the return inside means all eleven
    // views exist.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.emergencyGpsDisabled;
      TextView gpsDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (gpsDisabledView == null) {
        break missingId;
      }

      id = R.id.emergency_gps_title;
      TextView gpsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitleView == null) {
        break missingId;
      }

      id = R.id.emergency_latitude_title;
      TextView latitudeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeTitleView == null) {
        break missingId;
      }

      id = R.id.emergency_longitude_title;
      TextView longitudeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (longitudeTitleView == null) {
        break missingId;
      }

      id = R.id.emergency_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitudeView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeView == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitudeView = ViewBindings.findChildViewById(rootView, id);
      if (longitudeView == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so if both smsButton and toolbar are absent, only
      // smsButton is reported.
      id = R.id.smsButton;
      ImageButton smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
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

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentEmergencyBinding((FrameLayout) rootView, appBar, gpsDisabledView,
          gpsTitleView, latitudeTitleView, longitudeTitleView, titleView, latitudeView,
          longitudeView, smsButton, toolbar, toolbarTitleView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // layout lacking smsButton yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
