/*
 * Supplies the AppModule's Context, which is the application, through get() or the static
 * provideContext. A null from the module raises a NullPointerException instead of being returned.
 */
package app.inject;

import android.content.Context;

public final class ContextProvider implements javax.inject.Provider {
    private final AppModule appModule;

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextProvider create(AppModule appModule) {
        return new ContextProvider(appModule);
    }

    public static Context provideContext(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(appModule);
    }
}
