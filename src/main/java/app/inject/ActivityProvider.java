/*
 * Supplies the Activity held by an ActivityModule, either through a Provider instance whose get()
 * reads the module on each call, or through the static provideActivity.
 */
package app.inject;

import android.app.Activity;

public final class ActivityProvider implements javax.inject.Provider {
    private final ActivityModule activityModule;

    public ActivityProvider(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    public static ActivityProvider create(ActivityModule activityModule) {
        return new ActivityProvider(activityModule);
    }

    public static Activity provideActivity(ActivityModule activityModule) {
        // checkNotNullFromProvides throws a NullPointerException when the module holds null, so a
        // null Activity is never returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(activityModule.getActivity());
    }

    @Override
    public Activity get() {
        return provideActivity(activityModule);
    }
}
