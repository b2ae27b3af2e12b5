/*
 * Wraps the item_caption layout in a holder that exposes its check box, icon and name views.
 * inflate creates the tree without attaching it and delegates to bind. bind resolves the three
 * children in order and casts the root to RelativeLayout. The fields are final, so a holder stays
 * tied to the one view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class ItemCaptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCaptionShown;

  @NonNull
  public final ImageView ivCaptionIcon;

  @NonNull
  public final TextView tvCaptionName;

  private ItemCaptionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCaptionShown,
      @NonNull ImageView ivCaptionIcon, @NonNull TextView tvCaptionName) {
    this.rootView = rootView;
    this.cbCaptionShown = cbCaptionShown;
    this.ivCaptionIcon = ivCaptionIcon;
    this.tvCaptionName = tvCaptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params. The explicit addView below
    // attaches on request and throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block works as an early exit. Each break skips the constructor and lands on the
    // error path with id still set to the view that was just sought.
    missingId: {
      id = R.id.cb_caption_shown;
      CheckBox cbCaptionShown = ViewBindings.findChildViewById(rootView, id);
      if (cbCaptionShown == null) {
        break missingId;
      }

      id = R.id.iv_caption_icon;
      ImageView ivCaptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionIcon == null) {
        break missingId;
      }

      id = R.id.tv_caption_name;
      TextView tvCaptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new ItemCaptionBinding((RelativeLayout) rootView, cbCaptionShown, ivCaptionIcon,
          tvCaptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
