/*
 * Exposes ThreadExecutorImpl as ThreadExecutor. get() reads localSource, passes the result through
 * AppModule.provideLocalStore, which returns it unchanged, and throws a NullPointerException if it
 * is null.
 */
package app.inject;

import app.threading.ThreadExecutor;
import executor.ThreadExecutorImpl;

public final class LocalStoreProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<ThreadExecutorImpl> localSource;

    public LocalStoreProvider(AppModule appModule,
                              javax.inject.Provider<ThreadExecutorImpl> localSource) {
        this.appModule = appModule;
        this.localSource = localSource;
    }

    public static LocalStoreProvider create(AppModule appModule,
                                            javax.inject.Provider<ThreadExecutorImpl> localSource) {
        return new LocalStoreProvider(appModule, localSource);
    }

    public static ThreadExecutor provideLocalStore(
            AppModule appModule, ThreadExecutorImpl source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideLocalStore(source));
    }

    @Override
    public ThreadExecutor get() {
        // In the component both localSource and this provider are scoped, so every ThreadExecutor
        // user shares one executor object.
        return provideLocalStore(appModule, localSource.get());
    }
}
