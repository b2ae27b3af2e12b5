/*
 * Hands out the PostExecutionThreadImpl as a PostExecutionThread via
 * AppModule.provideRemoteRepository, which returns it unchanged. get() reads remoteSource each
 * time and throws a NullPointerException on a null result. create is the entry point the component
 * uses.
 */
package app.inject;

import app.threading.PostExecutionThread;
import executor.PostExecutionThreadImpl;

public final class RemoteRepositoryProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<PostExecutionThreadImpl> remoteSource;

    public RemoteRepositoryProvider(AppModule appModule,
                                    javax.inject.Provider<PostExecutionThreadImpl> remoteSource) {
        this.appModule = appModule;
        this.remoteSource = remoteSource;
    }

    public static RemoteRepositoryProvider create(AppModule appModule,
                                                  javax.inject.Provider<PostExecutionThreadImpl> remoteSource) {
        return new RemoteRepositoryProvider(appModule, remoteSource);
    }

    public static PostExecutionThread provideRemoteRepository(
            AppModule appModule, PostExecutionThreadImpl source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRemoteRepository(source));
    }

    @Override
    public PostExecutionThread get() {
        // Because both this provider and the Impl provider are scoped in DaggerAppComponent,
        // TripTask and getPostExecutionThread receive the same object.
        return provideRemoteRepository(appModule, remoteSource.get());
    }
}
