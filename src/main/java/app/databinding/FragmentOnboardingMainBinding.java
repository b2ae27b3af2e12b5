/*
 * Holds the four views of the fragment_onboarding_main layout beneath its ConstraintLayout root: a
 * Button, an ImageView and two TextViews. inflate creates the tree and delegates to bind. bind
 * finds each child by id in order and either builds the binding or throws naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class FragmentOnboardingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView slideUpIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private FragmentOnboardingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okButton, @NonNull ImageView slideUpIcon, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.slideUpIcon = slideUpIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout root that bind expects. Attaching to
    // parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMainBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.slideUpIcon;
      ImageView slideUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (slideUpIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      // titleView comes from id textView and subtitleView from textView2, so renaming a field does
      // not change which layout id is read.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingMainBinding((ConstraintLayout) rootView, okButton, slideUpIcon,
          titleView, subtitleView);
    }
    // This line is reached only through break, with id holding the failed lookup. For example, it
    // holds textView2 when only the subtitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
