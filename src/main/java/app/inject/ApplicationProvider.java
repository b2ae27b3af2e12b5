/*
 * Provider for the Application held by AppModule; get() delegates to the static
 * provideApplication, which throws a NullPointerException instead of returning a null application.
 */
package app.inject;

import android.app.Application;

public final class ApplicationProvider implements javax.inject.Provider {
    private final AppModule appModule;

    public ApplicationProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ApplicationProvider create(AppModule appModule) {
        return new ApplicationProvider(appModule);
    }

    /**
     * Static form, so callers that already hold the module can get the value without an instance.
     */
    public static Application provideApplication(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.getApplication());
    }

    @Override
    public Application get() {
        return provideApplication(appModule);
    }
}
