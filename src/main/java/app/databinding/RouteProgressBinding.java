/*
 * Binds a view made of a ConstraintLayout root with icons, a loading group, two progress bars,
 * text views and a nested noData section. bind is the only entry point. It resolves each child by
 * id in a fixed order, delegates the noData child to NoDataBinding.bind, and builds the binding
 * only when every lookup succeeds. Callers reach the nested views through noDataBinding rather
 * than through fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class RouteProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * This is a nested binding, not a view: its views are reached as noDataBinding.imageView and so
   * on, and its root is the noData view.
   */
  @NonNull
  public final NoDataBinding noDataBinding;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratioView;

  @NonNull
  public final TextView remainingDistanceView;

  @NonNull
  public final TextView remainingTimeView;

  @NonNull
  public final TextView titlePart1View;

  @NonNull
  public final TextView titlePart2View;

  @NonNull
  public final TextView titleRemainingView;

  private RouteProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView distanceIcon, @NonNull ImageView timeIcon, @NonNull ImageView imageView,
      @NonNull Group loadingGroup, @NonNull View loadingBackground,
      @NonNull ProgressBar loadingProgress, @NonNull NoDataBinding noDataBinding,
      @NonNull ImageView pinIcon, @NonNull ProgressBar progressBar, @NonNull TextView ratioView,
      @NonNull TextView remainingDistanceView, @NonNull TextView remainingTimeView,
      @NonNull TextView titlePart1View, @NonNull TextView titlePart2View,
      @NonNull TextView titleRemainingView) {
    this.rootView = rootView;
    this.distanceIcon = distanceIcon;
    this.timeIcon = timeIcon;
    this.imageView = imageView;
    this.loadingGroup = loadingGroup;
    this.loadingBackground = loadingBackground;
    this.loadingProgress = loadingProgress;
    this.noDataBinding = noDataBinding;
    this.pinIcon = pinIcon;
    this.progressBar = progressBar;
    this.ratioView = ratioView;
    this.remainingDistanceView = remainingDistanceView;
    this.remainingTimeView = remainingTimeView;
    this.titlePart1View = titlePart1View;
    this.titlePart2View = titlePart2View;
    this.titleRemainingView = titleRemainingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteProgressBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id still holding the id that failed, so the
    // throw below reports it.
    missingId: {
      id = R.id.icon_distance;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // imageView, titlePart1 and titlePart2 are also ids that NoDataBinding looks up inside the
      // noData view. These lookups search all of rootView's children, so which matching view is
      // returned depends on child order in the layout.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      // loadingBackground is typed as plain View, so a widget of any type under that id is
      // accepted.
      id = R.id.loadingBackground;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.noData;
      // noData is fetched as a plain View because only its subtree matters here;
      // NoDataBinding.bind then casts it to ConstraintLayout.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // If a view inside noData is missing, NoDataBinding throws its own NullPointerException
      // naming that inner id, and this method's later lookups never run.
      NoDataBinding noDataBinding = NoDataBinding.bind(noData);

      id = R.id.pin;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // progressBar and loadingProgress are separate ProgressBars under the ids progressBar and
      // loadingProgress.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratioView = ViewBindings.findChildViewById(rootView, id);
      if (ratioView == null) {
        break missingId;
      }

      id = R.id.remainingDistance;
      TextView remainingDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDistanceView == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeView == null) {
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

      id = R.id.title_remaining;
      TextView titleRemainingView = ViewBindings.findChildViewById(rootView, id);
      if (titleRemainingView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with another root type it throws
      // ClassCastException after all lookups have succeeded.
      return new RouteProgressBinding((ConstraintLayout) rootView, distanceIcon, timeIcon,
          imageView, loadingGroup, loadingBackground, loadingProgress, noDataBinding, pinIcon,
          progressBar, ratioView, remainingDistanceView, remainingTimeView, titlePart1View,
          titlePart2View, titleRemainingView);
    }
    // For example, a view that lacks ratio but has every id before it yields a message naming the
    // ratio id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
