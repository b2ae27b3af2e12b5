package app.inject;

import executor.ThreadExecutor;
import executor.ThreadExecutorImpl;

/**
 * Supplies the ThreadExecutor binding from a ThreadExecutorImpl source.
 */
public final class LocalStoreProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<ThreadExecutorImpl> localSource;

    public LocalStoreProvider(AppModule appModule,
                              r8.a_2<ThreadExecutorImpl> localSource) {
        this.appModule = appModule;
        this.localSource = localSource;
    }

    public static LocalStoreProvider create(AppModule appModule,
                                            r8.a_2<ThreadExecutorImpl> localSource) {
        return new LocalStoreProvider(appModule, localSource);
    }

    public static ThreadExecutor provideLocalStore(
            AppModule appModule, ThreadExecutorImpl source) {
        return i6.b_2.d(appModule.provideLocalStore(source));
    }

    @Override
    public ThreadExecutor get() {
        // Each call reads localSource; the module returns that object unchanged.
        return provideLocalStore(appModule, localSource.get());
    }
}
