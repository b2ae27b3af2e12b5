package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;

import r8.a_2;

import app.utils.LocaleResolver;

/**
 * Each get() builds a new CategoryPoiRepositoryJson and reads both providers again. Repositories
 * made this way do not share their loaded categories.
 */
public final class CategoryPoiRepositoryJson_Factory implements a_2 {
  private final a_2<Context> contextProvider;
  private final a_2<LocaleResolver> localeHelperProvider;

  public CategoryPoiRepositoryJson_Factory(
      a_2<Context> contextProvider,
      a_2<LocaleResolver> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public CategoryPoiRepositoryJson get() {
    return newInstance(contextProvider.get(), localeHelperProvider.get());
  }

  public static CategoryPoiRepositoryJson_Factory create(
      a_2<Context> contextProvider,
      a_2<LocaleResolver> localeHelperProvider) {
    return new CategoryPoiRepositoryJson_Factory(contextProvider, localeHelperProvider);
  }

  public static CategoryPoiRepositoryJson newInstance(
      Context context,
      LocaleResolver localeHelper) {
    return new CategoryPoiRepositoryJson(context, localeHelper);
  }
}
