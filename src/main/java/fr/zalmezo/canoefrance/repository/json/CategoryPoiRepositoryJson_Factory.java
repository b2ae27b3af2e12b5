/*
 * Dagger Provider that builds CategoryPoiRepositoryJson from a provided Context and
 * LocaleResolver. get pulls both dependencies and calls newInstance. create and newInstance give
 * code outside the package a way to obtain the factory or a repository through the package-private
 * constructor.
 */
package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;

import javax.inject.Provider;

import app.utils.LocaleResolver;

public final class CategoryPoiRepositoryJson_Factory implements Provider {
  private final Provider<Context> contextProvider;
  private final Provider<LocaleResolver> localeHelperProvider;

  public CategoryPoiRepositoryJson_Factory(
      Provider<Context> contextProvider,
      Provider<LocaleResolver> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Each call builds a new repository with its own empty cache, unless a scope around this
   * provider reuses the result.
   */
  @Override
  public CategoryPoiRepositoryJson get() {
    return newInstance(contextProvider.get(), localeHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CategoryPoiRepositoryJson_Factory create(
      Provider<Context> contextProvider,
      Provider<LocaleResolver> localeHelperProvider) {
    return new CategoryPoiRepositoryJson_Factory(contextProvider, localeHelperProvider);
  }

  /**
   * Exists so callers outside this package can reach the package-private constructor.
   */
  public static CategoryPoiRepositoryJson newInstance(
      Context context,
      LocaleResolver localeHelper) {
    return new CategoryPoiRepositoryJson(context, localeHelper);
  }
}
