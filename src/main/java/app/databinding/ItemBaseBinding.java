/*
 * Binds an inflated item_base layout to typed view references. inflate builds the tree and hands
 * it to bind. bind finds the two required text views, casts the root to RelativeLayout and returns
 * one holder whose fields never change. Callers then read the fields and getRoot instead of
 * repeating id lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class ItemBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBaseDistance;

  @NonNull
  public final TextView tvBaseName;

  private ItemBaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBaseDistance,
      @NonNull TextView tvBaseName) {
    this.rootView = rootView;
    this.tvBaseDistance = tvBaseDistance;
    this.tvBaseName = tvBaseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size layout params from it without
    // attaching the view. When attachment is wanted, addView does it, so attachToParent true needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_base_distance;
      TextView tvBaseDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseDistance == null) {
        break missingId;
      }

      id = R.id.tv_base_name;
      TextView tvBaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseName == null) {
        break missingId;
      }

      return new ItemBaseBinding((RelativeLayout) rootView, tvBaseDistance, tvBaseName);
    }
    // Control only reaches here through a break, so id holds the lookup that failed. For example,
    // if tv_base_distance is found but tv_base_name is not, id is R.id.tv_base_name and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
