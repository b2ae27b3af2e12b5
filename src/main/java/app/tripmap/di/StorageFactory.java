package app.tripmap.di;

import app.tasks.FavoriteCountTask;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import repository.TripStore;

public final class StorageFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<TripStore> tripStoreProvider;
  
  private final r8.a_2<ThreadExecutor> threadExecutorProvider;
  
  private final r8.a_2<PostExecutionThread> postExecutionThreadProvider;

  public StorageFactory(TripMapModule module, r8.a_2<TripStore> tripStoreProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.tripStoreProvider = tripStoreProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static StorageFactory create(TripMapModule module, r8.a_2<TripStore> tripStoreProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    return new StorageFactory(module, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static FavoriteCountTask provide(TripMapModule instance, TripStore tripStore, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return i6.b_2.d(instance.provideStorage(tripStore, threadExecutor, postExecutionThread));
  }

  @Override
  public FavoriteCountTask get() {
    return provide(module, tripStoreProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
