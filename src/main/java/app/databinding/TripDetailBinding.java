/*
 * Binds an existing view whose root is a LinearLayout. The root holds a header, a nested scroll
 * view, trip buttons, a favorite checkbox, a share button, distance and duration rows, and
 * ConstraintLayout helpers. There is no inflate method, so callers pass an already inflated view
 * to bind. bind resolves each child by id in a fixed order and takes contentLayout from the root
 * itself. It builds the binding only when every lookup succeeds; otherwise it throws naming the
 * first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.share.widget.ShareButton;

import fr.zalmezo.canoefrance.R;

public final class TripDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers; they are still looked up by id and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierStart;

  /**
   * ShareButton comes from the imported Facebook share library and is found like any other view.
   */
  @NonNull
  public final ShareButton shareButton;

  @NonNull
  public final Button geonotificationButton;

  @NonNull
  public final Button gotoBaseButton;

  @NonNull
  public final Button tripDownloadButton;

  @NonNull
  public final CheckBox favoriteCheckBox;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout tripButtonsLayout;

  @NonNull
  public final TextView focusView;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView durationIcon;

  /**
   * This is the same object as rootView; it is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView nameView;

  private TripDetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierStart,
      @NonNull ShareButton shareButton, @NonNull Button geonotificationButton,
      @NonNull Button gotoBaseButton, @NonNull Button tripDownloadButton,
      @NonNull CheckBox favoriteCheckBox, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout distanceLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout tripButtonsLayout, @NonNull TextView focusView,
      @NonNull ImageView distanceIcon, @NonNull ImageView durationIcon,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout favoriteLayout, @NonNull View separator,
      @NonNull TextView descriptionView, @NonNull TextView distanceView,
      @NonNull TextView durationView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.shareButton = shareButton;
    this.geonotificationButton = geonotificationButton;
    this.gotoBaseButton = gotoBaseButton;
    this.tripDownloadButton = tripDownloadButton;
    this.favoriteCheckBox = favoriteCheckBox;
    this.centerGuideline = centerGuideline;
    this.distanceLayout = distanceLayout;
    this.headerLayout = headerLayout;
    this.tripButtonsLayout = tripButtonsLayout;
    this.focusView = focusView;
    this.distanceIcon = distanceIcon;
    this.durationIcon = durationIcon;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.favoriteLayout = favoriteLayout;
    this.separator = separator;
    this.descriptionView = descriptionView;
    this.distanceView = distanceView;
    this.durationView = durationView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a view whose subtree contains every listed id; this method never inflates anything
   * itself.
   */
  @NonNull
  public static TripDetailBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block. id keeps the value assigned just before
    // it, so the code after the block can name the missing view.
    missingId: {
      id = R.id.barrier_start_tv;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // The generic findChildViewById result is cast to ShareButton at this assignment. A view of
      // another type under btn_share throws ClassCastException rather than yielding null.
      ShareButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.button_geonotification;
      Button geonotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (geonotificationButton == null) {
        break missingId;
      }

      id = R.id.button_goto_base;
      Button gotoBaseButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoBaseButton == null) {
        break missingId;
      }

      id = R.id.button_trip_download;
      Button tripDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (tripDownloadButton == null) {
        break missingId;
      }

      id = R.id.cb_favorite;
      CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      // The lookup order decides which id is reported when several are missing; barrier_start_tv
      // is checked first, so it is reported first.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.cl_distance_duration;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cl_trip_buttons;
      ConstraintLayout tripButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripButtonsLayout == null) {
        break missingId;
      }

      id = R.id.focus;
      TextView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root's own entry is
      // filled by casting. Because the cast sits between lookups, a non-LinearLayout root throws
      // ClassCastException only after iv_duration was found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.nsv_trip;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_trip_favorite;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as plain View, so a widget of any type under that id satisfies it.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_trip_description;
      // descriptionView, distanceView, durationView and nameView come from the ids
      // tv_trip_description, tv_trip_distance, tv_trip_duration and tv_trip_name respectively.
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tv_trip_distance;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.tv_trip_duration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.tv_trip_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same object as
      // contentLayout.
      return new TripDetailBinding((LinearLayout) rootView, barrierStart, shareButton,
          geonotificationButton, gotoBaseButton, tripDownloadButton, favoriteCheckBox,
          centerGuideline, distanceLayout, headerLayout, tripButtonsLayout, focusView, distanceIcon,
          durationIcon, contentLayout, nestedScrollView, favoriteLayout, separator, descriptionView,
          distanceView, durationView, nameView);
    }
    // For example, a view with every id up to nsv_trip but no rl_trip_favorite produces a message
    // naming rl_trip_favorite's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
