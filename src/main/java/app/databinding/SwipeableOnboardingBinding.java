/*
 * Binds the fragment_swipeable_onboarding layout, whose ConstraintLayout root holds a ViewPager, a
 * page indicator from an imported indicator library, three buttons and a text view. inflate builds
 * the tree and bind resolves the six children in order. Any missing child aborts with an exception
 * naming its id. On success the caller receives one holder of final references to those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class SwipeableOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final Button okButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  private SwipeableOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button next,
      @NonNull Button okButton, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull Button previous, @NonNull TextView textView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.okButton = okButton;
    this.pageIndicatorView = pageIndicatorView;
    this.previous = previous;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_swipeable_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups go next, okButton, pageIndicatorView, previous, textView, viewPager. These ids match
    // the field names exactly, unlike the other holders' snake_case ids. If previous is missing,
    // the first three are found, id becomes R.id.previous, and the last two are never searched.
    missingId: {
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is the androidx ViewPager type, so the view with this id must be that class or a
      // subclass, or this assignment throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SwipeableOnboardingBinding((ConstraintLayout) rootView, next, okButton,
          pageIndicatorView, previous, textView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
