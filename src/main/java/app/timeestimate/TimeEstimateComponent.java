/*
 * Builds the time-estimate screen's presenter by hand from the AppComponent's shared pieces and
 * places it in the activity's public field.
 */
package app.timeestimate;

import androidx.appcompat.app.AppCompatActivity;

import app.inject.ActivityLocationChecker;
import app.inject.ActivityScopeProvider;
import app.inject.AppComponent;
import app.tasks.TripSpeedUseCaseProvider;
import app.tasks.TripTask;
import fr.zalmezo.canoefrance.ui.timeestimate.TimeEstimateActivity;

/**
 * Time estimate wiring: the tasks from the AppComponent, the location status from the activity's
 * checker.
 */
public final class TimeEstimateComponent implements TimeEstimateInjector {
    private final AppComponent appComponent;

    public TimeEstimateComponent(AppComponent appComponent) {
        // A null AppComponent fails here with NullPointerException rather than later, at
        // injection.
        this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
    }

    @Override
    public void inject(TimeEstimateActivity activity) {
        // Every call creates a new presenter and new tasks, and both tasks share the same executor
        // and delivery thread. The cast always succeeds because TimeEstimateActivity extends
        // AppCompatActivity.
        activity.presenter = new TimeEstimatePresenter(
                TripSpeedUseCaseProvider.provide(appComponent.getLocationProvider(), appComponent.getLocationDistancesRepository(),
                        appComponent.getThreadExecutor(), appComponent.getPostExecutionThread()),
                new TripTask(appComponent.getDataRepository(), appComponent.getThreadExecutor(), appComponent.getPostExecutionThread()),
                ActivityScopeProvider.provideScopedActivity(new ActivityLocationChecker(), (AppCompatActivity) activity));
    }
}
