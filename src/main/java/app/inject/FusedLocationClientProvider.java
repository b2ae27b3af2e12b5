package app.inject;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Builds a fused location client from the context that the held context source supplies.
 */
public final class FusedLocationClientProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<Context> context;

    public FusedLocationClientProvider(AppModule appModule,
                                       r8.a_2<Context> context) {
        this.appModule = appModule;
        this.context = context;
    }

    public static FusedLocationClientProvider create(AppModule appModule, r8.a_2<Context> context) {
        return new FusedLocationClientProvider(appModule, context);
    }

    public static FusedLocationProviderClient provideFusedLocationClient(
            AppModule appModule, Context context) {
        return i6.b_2.d(appModule.provideFusedLocationClient(context));
    }

    @Override
    public FusedLocationProviderClient get() {
        // The context is read anew on each call, so the client is built from whatever that source
        // returns then.
        return provideFusedLocationClient(
                appModule, context.get());
    }
}
