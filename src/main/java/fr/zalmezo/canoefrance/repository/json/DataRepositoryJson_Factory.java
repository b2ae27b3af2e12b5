package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;

import r8.a_2;

import app.utils.LocaleResolver;

/**
 * Each get() builds a new DataRepositoryJson, which starts with an empty river cache.
 */
public final class DataRepositoryJson_Factory implements a_2 {
  private final a_2<Context> contextProvider;
  private final a_2<LocaleResolver> localeHelperProvider;

  public DataRepositoryJson_Factory(
      a_2<Context> contextProvider,
      a_2<LocaleResolver> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public DataRepositoryJson get() {
    return newInstance(contextProvider.get(), localeHelperProvider.get());
  }

  public static DataRepositoryJson_Factory create(
      a_2<Context> contextProvider,
      a_2<LocaleResolver> localeHelperProvider) {
    return new DataRepositoryJson_Factory(contextProvider, localeHelperProvider);
  }

  public static DataRepositoryJson newInstance(
      Context context,
      LocaleResolver localeHelper) {
    return new DataRepositoryJson(context, localeHelper);
  }
}
