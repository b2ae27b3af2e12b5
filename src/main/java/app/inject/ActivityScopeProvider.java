package app.inject;

import androidx.appcompat.app.AppCompatActivity;

import location.LocationStatusSource;

public final class ActivityScopeProvider implements r8.a_2 {
    /**
     * Returns what the checker's getLocationFragment gives for this activity, typed as
     * LocationStatusSource.
     */
    public static LocationStatusSource provideScopedActivity(ActivityLocationChecker activityLocationChecker, AppCompatActivity activity) {
        return i6.b_2.d(activityLocationChecker.getLocationFragment(activity));
    }
}
