/*
 * Builds a SaveFavoriteTripTask from a data repository, a thread executor and a post-execution
 * thread by calling TripMapModule.provideMap with values drawn from its providers. Nothing is
 * cached here: each get() makes a new task, and the DoubleCheck wrapper in TripMapComponent is
 * what keeps a single one per component.
 */
package app.tripmap.di;

import app.tasks.SaveFavoriteTripTask;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import repository.DataRepository;

public final class MapFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<DataRepository> dataRepositoryProvider;
  
  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

  public MapFactory(TripMapModule module, javax.inject.Provider<DataRepository> dataRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static MapFactory create(TripMapModule module, javax.inject.Provider<DataRepository> dataRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MapFactory(module, dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SaveFavoriteTripTask provide(TripMapModule instance, DataRepository dataRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // A null from provideMap fails here through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMap(dataRepository, threadExecutor, postExecutionThread));
  }

  @Override
  public SaveFavoriteTripTask get() {
    // Providers are read in the order of provide's parameters, which the positional call relies
    // on.
    return provide(module, dataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
