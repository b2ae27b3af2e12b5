package app.inject;

import androidx.appcompat.app.AppCompatActivity;

import location.CheckLocation;

public final class ActivityScopeProvider {
    /**
     * Returns what the checker's getLocationFragment gives for this activity, typed as
     * CheckLocation.
     */
    public static CheckLocation provideScopedActivity(ActivityLocationChecker activityLocationChecker, AppCompatActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(activityLocationChecker.getLocationFragment(activity));
    }
}
