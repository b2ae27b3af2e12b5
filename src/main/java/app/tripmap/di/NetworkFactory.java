package app.tripmap.di;

import app.tasks.CategoryListTask;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import repository.CategoryRepository;

public final class NetworkFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<CategoryRepository> categoryRepositoryProvider;
  
  private final r8.a_2<ThreadExecutor> threadExecutorProvider;
  
  private final r8.a_2<PostExecutionThread> postExecutionThreadProvider;

  public NetworkFactory(TripMapModule module, r8.a_2<CategoryRepository> categoryRepositoryProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static NetworkFactory create(TripMapModule module, r8.a_2<CategoryRepository> categoryRepositoryProvider, r8.a_2<ThreadExecutor> threadExecutorProvider, r8.a_2<PostExecutionThread> postExecutionThreadProvider) {
    return new NetworkFactory(module, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CategoryListTask provide(TripMapModule instance, CategoryRepository categoryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return i6.b_2.d(instance.provideNetwork(categoryRepository, threadExecutor, postExecutionThread));
  }

  @Override
  public CategoryListTask get() {
    return provide(module, categoryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
