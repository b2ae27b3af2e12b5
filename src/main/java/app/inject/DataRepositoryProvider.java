/*
 * Turns the DataRepositoryJson from its provider into the DataRepository binding through
 * AppModule.provideDataRepository, which returns the same object as the interface.
 * checkNotNullFromProvides makes a null result throw. The static methods let the component build
 * this provider or apply the binding without an instance.
 */
package app.inject;

import fr.zalmezo.canoefrance.repository.json.DataRepositoryJson;

import repository.DataRepository;

public final class DataRepositoryProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<DataRepositoryJson> dataRepositoryJsonSource;

    public DataRepositoryProvider(AppModule appModule,
                                  javax.inject.Provider<DataRepositoryJson> dataRepositoryJsonSource) {
        this.appModule = appModule;
        this.dataRepositoryJsonSource = dataRepositoryJsonSource;
    }

    public static DataRepositoryProvider create(AppModule appModule,
                                                javax.inject.Provider<DataRepositoryJson> dataRepositoryJsonSource) {
        return new DataRepositoryProvider(appModule, dataRepositoryJsonSource);
    }

    public static DataRepository provideDataRepository(AppModule appModule, DataRepositoryJson source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDataRepository(source));
    }

    @Override
    public DataRepository get() {
        // Pulls a new source on each call. In DaggerAppComponent the source is unscoped but this
        // provider is DoubleCheck-wrapped, so get() runs only once there.
        return provideDataRepository(appModule, dataRepositoryJsonSource.get());
    }
}
