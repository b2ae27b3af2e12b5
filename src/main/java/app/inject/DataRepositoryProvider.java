package app.inject;

import fr.zalmezo.canoefrance.repository.json.DataRepositoryJson;

import repository.DataRepository;

/**
 * Exposes the JSON-backed DataRepositoryJson as the DataRepository.
 */
public final class DataRepositoryProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<DataRepositoryJson> dataRepositoryJsonSource;

    public DataRepositoryProvider(AppModule appModule,
                                  r8.a_2<DataRepositoryJson> dataRepositoryJsonSource) {
        this.appModule = appModule;
        this.dataRepositoryJsonSource = dataRepositoryJsonSource;
    }

    public static DataRepositoryProvider create(AppModule appModule,
                                                r8.a_2<DataRepositoryJson> dataRepositoryJsonSource) {
        return new DataRepositoryProvider(appModule, dataRepositoryJsonSource);
    }

    public static DataRepository provideDataRepository(AppModule appModule, DataRepositoryJson source) {
        return i6.b_2.d(appModule.provideDataRepository(source));
    }

    @Override
    public DataRepository get() {
        // Reads dataRepositoryJsonSource on each call; the module returns that object unchanged.
        return provideDataRepository(appModule, dataRepositoryJsonSource.get());
    }
}
