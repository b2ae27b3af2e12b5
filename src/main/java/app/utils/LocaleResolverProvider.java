/*
 * Supplies LocaleResolver instances for dependency injection, each built around the Context its
 * provider returns when get is called. create wraps the provider, and provide builds a resolver
 * directly.
 */
package app.utils;

import android.content.Context;

public final class LocaleResolverProvider implements javax.inject.Provider<LocaleResolver> {
  private final javax.inject.Provider<Context> contextProvider;

  public LocaleResolverProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleResolver get() {
    return provide(contextProvider.get());
  }

  public static LocaleResolverProvider create(javax.inject.Provider<Context> contextProvider) {
    return new LocaleResolverProvider(contextProvider);
  }

  public static LocaleResolver provide(Context context) {
    return new LocaleResolver(context);
  }
}
