/*
 * Binds an already inflated view: a ConstraintLayout holding an ImageView and two TextViews. There
 * is no inflate method, so callers pass an existing view to bind, as RouteProgressBinding does for
 * its noData child. bind throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titlePart1View;

  @NonNull
  public final TextView titlePart2View;

  private NoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titlePart1View, @NonNull TextView titlePart2View) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titlePart1View = titlePart1View;
    this.titlePart2View = titlePart2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order imageView, titlePart1, titlePart2, and each failure breaks out with
    // id set to the id just tried.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titlePart1;
      TextView titlePart1View = ViewBindings.findChildViewById(rootView, id);
      if (titlePart1View == null) {
        break missingId;
      }

      id = R.id.titlePart2;
      TextView titlePart2View = ViewBindings.findChildViewById(rootView, id);
      if (titlePart2View == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException rather than
      // the missing-view error.
      return new NoDataBinding((ConstraintLayout) rootView, imageView, titlePart1View,
          titlePart2View);
    }
    // When bind is called from RouteProgressBinding, this message names the missing id inside the
    // noData subtree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
