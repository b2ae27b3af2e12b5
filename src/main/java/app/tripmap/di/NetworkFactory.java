/*
 * Builds a CategoryListTask by drawing a category repository, a thread executor and a
 * post-execution thread from its providers and passing them to TripMapModule.provideNetwork. get()
 * makes a fresh task on every call. TripMapComponent wraps the factory in DoubleCheck so that one
 * instance is reused per component, and it feeds this factory the same category repository
 * provider it gives ClientFactory.
 */
package app.tripmap.di;

import app.tasks.CategoryListTask;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import repository.CategoryRepository;

public final class NetworkFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
  
  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

  public NetworkFactory(TripMapModule module, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static NetworkFactory create(TripMapModule module, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are held, not called, until get().
    return new NetworkFactory(module, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CategoryListTask provide(TripMapModule instance, CategoryRepository categoryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // checkNotNullFromProvides turns a null from the module into an immediate failure.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetwork(categoryRepository, threadExecutor, postExecutionThread));
  }

  @Override
  public CategoryListTask get() {
    // Arguments are positional, so this order must follow provide's parameters.
    return provide(module, categoryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
