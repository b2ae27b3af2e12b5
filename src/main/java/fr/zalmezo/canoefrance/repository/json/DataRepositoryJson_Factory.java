/*
 * Dagger Provider that builds DataRepositoryJson from a provided Context and LocaleResolver, in
 * the same way as the category factory. get resolves both providers at each call.
 */
package fr.zalmezo.canoefrance.repository.json;

import android.content.Context;

import javax.inject.Provider;

import app.utils.LocaleResolver;

public final class DataRepositoryJson_Factory implements Provider {
  private final Provider<Context> contextProvider;
  private final Provider<LocaleResolver> localeHelperProvider;

  public DataRepositoryJson_Factory(
      Provider<Context> contextProvider,
      Provider<LocaleResolver> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Each call yields a new repository with an empty river cache, unless a scope around this
   * provider reuses the result.
   */
  @Override
  public DataRepositoryJson get() {
    return newInstance(contextProvider.get(), localeHelperProvider.get());
  }

  /**
   * Stores the providers only; get is where they are resolved.
   */
  public static DataRepositoryJson_Factory create(
      Provider<Context> contextProvider,
      Provider<LocaleResolver> localeHelperProvider) {
    return new DataRepositoryJson_Factory(contextProvider, localeHelperProvider);
  }

  /**
   * Gives code outside the package access to the package-private constructor.
   */
  public static DataRepositoryJson newInstance(
      Context context,
      LocaleResolver localeHelper) {
    return new DataRepositoryJson(context, localeHelper);
  }
}
