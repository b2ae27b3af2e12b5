package app.utils;

import android.content.Context;

/**
 * Each get() takes a context from the context provider and builds a new LocaleResolver; no
 * instance is cached here.
 */
public final class LocaleResolverProvider implements r8.a_2<LocaleResolver> {
  private final r8.a_2<Context> contextProvider;

  public LocaleResolverProvider(r8.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleResolver get() {
    return provide(contextProvider.get());
  }

  public static LocaleResolverProvider create(r8.a_2<Context> contextProvider) {
    return new LocaleResolverProvider(contextProvider);
  }

  public static LocaleResolver provide(Context context) {
    return new LocaleResolver(context);
  }
}
