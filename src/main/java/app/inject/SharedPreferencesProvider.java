package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the default SharedPreferences for the context from the held context source.
 */
public final class SharedPreferencesProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<Context> context;

    public SharedPreferencesProvider(AppModule appModule,
                                     r8.a_2<Context> context) {
        this.appModule = appModule;
        this.context = context;
    }

    public static SharedPreferencesProvider create(AppModule appModule,
                                                   r8.a_2<Context> context) {
        return new SharedPreferencesProvider(appModule, context);
    }

    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return i6.b_2.d(appModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // The context is read on every call.
        return provideSharedPreferences(appModule, context.get());
    }
}
