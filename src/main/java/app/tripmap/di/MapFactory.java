package app.tripmap.di;

import app.tasks.SaveFavoriteTripTask;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import repository.DataRepository;

public final class MapFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<DataRepository> dataRepositoryProvider;
  
  private final r8.a_2<ThreadExecutor> threadExecutorProvider;
  
  private final r8.a_2<PostExecutionThread> postExecutionThreadProvider;

  public MapFactory(TripMapModule module, r8.a_2<DataRepository> dataRepositoryProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static MapFactory create(TripMapModule module, r8.a_2<DataRepository> dataRepositoryProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    return new MapFactory(module, dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SaveFavoriteTripTask provide(TripMapModule instance, DataRepository dataRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return i6.b_2.d(instance.provideMap(dataRepository, threadExecutor, postExecutionThread));
  }

  @Override
  public SaveFavoriteTripTask get() {
    return provide(module, dataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
