/*
 * Binds the fragment_rivers_map layout, whose FrameLayout root holds one required FrameLayout
 * child with the map id. inflate creates the tree and bind looks that child up directly, then
 * casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class RiversMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout map;

  private RiversMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiversMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rivers_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiversMapBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. A null result throws straight away with a
    // message holding R.id.map's resource name.
    FrameLayout map = ViewBindings.findChildViewById(rootView, R.id.map);
    if (map == null) {
      String missingId = rootView.getResources().getResourceName(R.id.map);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RiversMapBinding((FrameLayout) rootView, map);
  }
}
