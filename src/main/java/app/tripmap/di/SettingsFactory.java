package app.tripmap.di;

import app.tasks.PoiByIdTask;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import repository.TripStore;

public final class SettingsFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<TripStore> tripStoreProvider;
  
  private final r8.a_2<ThreadExecutor> threadExecutorProvider;
  
  private final r8.a_2<PostExecutionThread> postExecutionThreadProvider;

  public SettingsFactory(TripMapModule module, r8.a_2<TripStore> tripStoreProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.tripStoreProvider = tripStoreProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static SettingsFactory create(TripMapModule module, r8.a_2<TripStore> tripStoreProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    return new SettingsFactory(module, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static PoiByIdTask provide(TripMapModule instance, TripStore tripStore, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return i6.b_2.d(instance.provideSettings(tripStore, threadExecutor, postExecutionThread));
  }

  @Override
  public PoiByIdTask get() {
    return provide(module, tripStoreProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
