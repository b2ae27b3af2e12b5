/*
 * Binds the item_trip layout: a LinearLayout row with a favorite check box inside its own
 * RelativeLayout, two icons and three trip text views. inflate creates the tree and bind resolves
 * all seven children in a fixed order. Any missing child aborts with an exception naming its id.
 * On success the caller gets one holder of final references tied to that row's views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class ItemTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTripFavorite;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final RelativeLayout rlFavorite;

  @NonNull
  public final TextView tvTripDistance;

  @NonNull
  public final TextView tvTripDuration;

  @NonNull
  public final TextView tvTripName;

  private ItemTripBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTripFavorite,
      @NonNull ImageView ivDistance, @NonNull ImageView ivDuration,
      @NonNull RelativeLayout rlFavorite, @NonNull TextView tvTripDistance,
      @NonNull TextView tvTripDuration, @NonNull TextView tvTripName) {
    this.rootView = rootView;
    this.cbTripFavorite = cbTripFavorite;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.rlFavorite = rlFavorite;
    this.tvTripDistance = tvTripDistance;
    this.tvTripDuration = tvTripDuration;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies the parent's layout params without attaching. The optional
    // addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Seven lookups run from cb_trip_favorite down to tv_trip_name. For example, if rl_favorite is
    // missing, the check box and both icons are found, id becomes R.id.rl_favorite, and the three
    // text views are never searched.
    missingId: {
      id = R.id.cb_trip_favorite;
      CheckBox cbTripFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbTripFavorite == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.rl_favorite;
      // The lookup is generic, so a view with this id that is not a RelativeLayout fails with
      // ClassCastException at this assignment rather than producing null.
      RelativeLayout rlFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rlFavorite == null) {
        break missingId;
      }

      id = R.id.tv_trip_distance;
      TextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDistance == null) {
        break missingId;
      }

      id = R.id.tv_trip_duration;
      TextView tvTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDuration == null) {
        break missingId;
      }

      id = R.id.tv_trip_name;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ItemTripBinding((LinearLayout) rootView, cbTripFavorite, ivDistance, ivDuration,
          rlFavorite, tvTripDistance, tvTripDuration, tvTripName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
