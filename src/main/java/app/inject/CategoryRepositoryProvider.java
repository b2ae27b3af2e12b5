/*
 * Produces the CategoryRepository binding by pulling a CategoryPoiRepositoryJson from the injected
 * provider and passing it through AppModule.provideCategoryRepository, which returns that same
 * object as the interface. The static create and provideCategoryRepository let the component build
 * the provider or apply the binding directly.
 */
package app.inject;

import fr.zalmezo.canoefrance.repository.json.CategoryPoiRepositoryJson;

import repository.CategoryRepository;

public final class CategoryRepositoryProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<CategoryPoiRepositoryJson> categoryPoiSource;

    public CategoryRepositoryProvider(AppModule appModule,
                                      javax.inject.Provider<CategoryPoiRepositoryJson> categoryPoiSource) {
        this.appModule = appModule;
        this.categoryPoiSource = categoryPoiSource;
    }

    public static CategoryRepositoryProvider create(AppModule appModule,
                                                    javax.inject.Provider<CategoryPoiRepositoryJson> categoryPoiSource) {
        return new CategoryRepositoryProvider(appModule, categoryPoiSource);
    }

    public static CategoryRepository provideCategoryRepository(AppModule appModule,
                                                               CategoryPoiRepositoryJson source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideCategoryRepository(source));
    }

    @Override
    public CategoryRepository get() {
        // Asks categoryPoiSource again on each call. In DaggerAppComponent both that source and
        // this provider are DoubleCheck-wrapped, so the same repository comes back every time.
        return provideCategoryRepository(appModule, categoryPoiSource.get());
    }
}
