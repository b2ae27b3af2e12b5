/*
 * Creates the fused location client from a Context via AppModule, which calls
 * LocationServices.getFusedLocationProviderClient. get() reads the Context provider each time and
 * null-checks the result.
 */
package app.inject;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class FusedLocationClientProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<Context> context;

    public FusedLocationClientProvider(AppModule appModule,
                                       javax.inject.Provider<Context> context) {
        this.appModule = appModule;
        this.context = context;
    }

    public static FusedLocationClientProvider create(AppModule appModule, javax.inject.Provider<Context> context) {
        return new FusedLocationClientProvider(appModule, context);
    }

    public static FusedLocationProviderClient provideFusedLocationClient(
            AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideFusedLocationClient(context));
    }

    @Override
    public FusedLocationProviderClient get() {
        // Nothing is cached here, so each call goes back to AppModule. DaggerAppComponent wraps
        // this provider in DoubleCheck to keep a single client.
        return provideFusedLocationClient(
                appModule, context.get());
    }
}
