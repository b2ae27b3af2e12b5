/*
 * Gets the default SharedPreferences for a Context through AppModule, which calls
 * PreferenceManager.getDefaultSharedPreferences. get() reads the Context provider on every call
 * and null-checks the result.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<Context> context;

    public SharedPreferencesProvider(AppModule appModule,
                                     javax.inject.Provider<Context> context) {
        this.appModule = appModule;
        this.context = context;
    }

    public static SharedPreferencesProvider create(AppModule appModule,
                                                   javax.inject.Provider<Context> context) {
        return new SharedPreferencesProvider(appModule, context);
    }

    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // In the component the context passed in is the application, so these are the app-wide
        // default preferences.
        return provideSharedPreferences(appModule, context.get());
    }
}
