/*
 * Sets up process-wide services once when the app process starts, before any activity or service
 * runs. Steps run in order: the Facebook SDK is initialised, vector drawables from resources are
 * enabled, the Dagger component that other code reaches through getAppComponent is built, default
 * settings are written, and Crashlytics collection is switched on.
 */
package fr.zalmezo.canoefrance;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.inject.AppComponent;
import app.inject.AppModule;
import app.inject.DaggerAppComponent;

/**
 * The component is held as a field so that any code with this Application can reach the single
 * dependency graph built in onCreate.
 */
public class CanoeFranceApplication extends Application {

  /**
   * Stays null until onCreate has run, so getAppComponent must not be called before the
   * application is created.
   */
  private AppComponent appComponent;

  @Override
  public void onCreate() {
    super.onCreate();

    // Runs first, so the SDK is ready before anything built later in this method uses it.
    FacebookSdk.sdkInitialize(getApplicationContext());

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    // The module gets this Application, so bindings that need a Context share the app-wide one
    // rather than an activity's.
    appComponent = DaggerAppComponent.builder()
                                     .appModule(new AppModule(this))
                                     .build();

    // With readAgain false, the defaults from R.xml.settings are written only once and never
    // overwrite values the user has already changed.
    PreferenceManager.setDefaultValues(this, R.xml.settings, false);

    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

}
