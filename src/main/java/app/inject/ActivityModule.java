/*
 * Holds one AppCompatActivity and returns it as either a plain Activity or an AppCompatActivity,
 * for ActivityProvider and AppCompatActivityProvider.
 */
package app.inject;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityModule {
    private final AppCompatActivity activity;
    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return this.activity;
    }

    AppCompatActivity getAppCompatActivity() {
        return this.activity;
    }
}
