package app.inject;

import android.content.Context;

/**
 * Supplies the application as a Context; activity contexts never come from here.
 */
public final class ContextProvider implements r8.a_2 {
    private final AppModule appModule;

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextProvider create(AppModule appModule) {
        return new ContextProvider(appModule);
    }

    public static Context provideContext(AppModule appModule) {
        return i6.b_2.d(appModule.provideContext());
    }

    @Override
    public Context get() {
        // Each call reads the module again.
        return provideContext(appModule);
    }
}
