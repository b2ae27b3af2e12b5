/*
 * Supplies an OkHttpClient from AppModule. Because the module makes a new client on each call,
 * this provider yields a new client on each get() unless it is wrapped in DoubleCheck, as
 * DaggerAppComponent does.
 */
package app.inject;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements javax.inject.Provider {
    private final AppModule appModule;

    public OkHttpClientProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    public static OkHttpClientProvider create(AppModule appModule) {
        return new OkHttpClientProvider(appModule);
    }

    public static OkHttpClient provideOkHttpClient(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideOkHttpClient());
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(appModule);
    }
}
