/*
 * Wraps the point-of-interest panel, whose root is a LinearLayout that also serves as poiContent.
 * ActivityTripBinding passes the view found at poi_panel to bind, so that view must be a
 * LinearLayout. bind casts it, then requires poi_scroll, poi_icon, poi_name, poi_description and
 * poi_photo in that order. It throws a NullPointerException naming the first id it cannot find, so
 * no field is ever left null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.zalmezo.canoefrance.R;

/**
 * The panel of a selected point of interest; the panel is its content.
 */
public final class PoiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as getRoot(), because bind casts the root and uses it as the content
   * view.
   */
  @NonNull
  public final LinearLayout poiContent;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView photo;

  private PoiDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout poiContent, @NonNull NestedScrollView scrollContainer, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView description, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.poiContent = poiContent;
    this.scrollContainer = scrollContainer;
    this.icon = icon;
    this.name = name;
    this.description = description;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException before any child
      // id is checked.
      LinearLayout poiContent = (LinearLayout) rootView;

      // Each id is searched for in the whole subtree below the root, so a view nested deeper, for
      // example inside the scroll container, is still found.
      id = R.id.poi_scroll;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.poi_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poi_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.poi_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new PoiDetailBinding((LinearLayout) rootView, poiContent, scrollContainer, icon, name, description, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
