package app.inject;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatActivityProvider implements r8.a_2 {
    /**
     * Same activity as ActivityProvider gives, but typed as AppCompatActivity.
     */
    public static AppCompatActivity provideAppCompatActivity(ActivityModule activityModule) {
        return i6.b_2.d(activityModule.getAppCompatActivity());
    }
}
