package app.inject;

import fr.zalmezo.canoefrance.repository.json.CategoryPoiRepositoryJson;

import repository.CategoryRepository;

/**
 * Exposes the JSON-backed category source as the CategoryRepository.
 */
public final class CategoryRepositoryProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<CategoryPoiRepositoryJson> categoryPoiSource;

    public CategoryRepositoryProvider(AppModule appModule,
                                      r8.a_2<CategoryPoiRepositoryJson> categoryPoiSource) {
        this.appModule = appModule;
        this.categoryPoiSource = categoryPoiSource;
    }

    public static CategoryRepositoryProvider create(AppModule appModule,
                                                    r8.a_2<CategoryPoiRepositoryJson> categoryPoiSource) {
        return new CategoryRepositoryProvider(appModule, categoryPoiSource);
    }

    /**
     * The module returns the source unchanged, so the repository is the same object that was
     * passed in.
     */
    public static CategoryRepository provideCategoryRepository(AppModule appModule,
                                                               CategoryPoiRepositoryJson source) {
        return i6.b_2.d(appModule.provideCategoryRepository(source));
    }

    @Override
    public CategoryRepository get() {
        // Pulls a source from categoryPoiSource on each call; whether it is fresh depends on that
        // source.
        return provideCategoryRepository(appModule, categoryPoiSource.get());
    }
}
