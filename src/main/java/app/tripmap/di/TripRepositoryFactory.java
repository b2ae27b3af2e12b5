/*
 * Builds a FavoriteStatusTask by drawing a trip store, a thread executor and a post-execution
 * thread from its providers and passing them to TripMapModule.provideTripRepository. get() creates
 * a new task per call; TripMapComponent memoizes it with DoubleCheck, so the presenter receives
 * one instance per component.
 */
package app.tripmap.di;

import app.tasks.FavoriteStatusTask;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import repository.TripStore;

public final class TripRepositoryFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<TripStore> tripStoreProvider;
  
  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

  public TripRepositoryFactory(TripMapModule module, javax.inject.Provider<TripStore> tripStoreProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.tripStoreProvider = tripStoreProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static TripRepositoryFactory create(TripMapModule module, javax.inject.Provider<TripStore> tripStoreProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Holds the providers without calling them until get().
    return new TripRepositoryFactory(module, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static FavoriteStatusTask provide(TripMapModule instance, TripStore tripStore, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // A null returned by the module fails here through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTripRepository(tripStore, threadExecutor, postExecutionThread));
  }

  @Override
  public FavoriteStatusTask get() {
    // Arguments are positional; this order must track provide's parameters.
    return provide(module, tripStoreProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
