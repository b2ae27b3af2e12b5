/*
 * javax.inject Provider that builds a new tile store on every get(), pulling the context and the
 * HTTP client from their providers each time; create is a static shorthand for the constructor.
 */
package repository;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new GeoNotificationSource.
 */
public final class GeoNotificationSource_Factory implements Provider<GeoNotificationSource> {
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> clientProvider;

  public GeoNotificationSource_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public GeoNotificationSource get() {
    // Both providers are asked on each call, context first.
    return new GeoNotificationSource(contextProvider.get(), clientProvider.get());
  }

  public static GeoNotificationSource_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new GeoNotificationSource_Factory(contextProvider, clientProvider);
  }
}
