package app.inject;

import executor.PostExecutionThread;
import executor.PostExecutionThreadImpl;

/**
 * Supplies the PostExecutionThread binding from a PostExecutionThreadImpl source.
 */
public final class RemoteRepositoryProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<PostExecutionThreadImpl> remoteSource;

    public RemoteRepositoryProvider(AppModule appModule,
                                    r8.a_2<PostExecutionThreadImpl> remoteSource) {
        this.appModule = appModule;
        this.remoteSource = remoteSource;
    }

    public static RemoteRepositoryProvider create(AppModule appModule,
                                                  r8.a_2<PostExecutionThreadImpl> remoteSource) {
        return new RemoteRepositoryProvider(appModule, remoteSource);
    }

    public static PostExecutionThread provideRemoteRepository(
            AppModule appModule, PostExecutionThreadImpl source) {
        return i6.b_2.d(appModule.provideRemoteRepository(source));
    }

    @Override
    public PostExecutionThread get() {
        // Each call reads remoteSource; the module returns the object it is given.
        return provideRemoteRepository(appModule, remoteSource.get());
    }
}
