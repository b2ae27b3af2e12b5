/*
 * Static lookup of the module's AppCompatActivity; if the module holds null,
 * checkNotNullFromProvides throws rather than returning it.
 */
package app.inject;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatActivityProvider {
    public static AppCompatActivity provideAppCompatActivity(ActivityModule activityModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(activityModule.getAppCompatActivity());
    }
}
