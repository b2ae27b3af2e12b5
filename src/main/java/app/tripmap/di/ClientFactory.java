/*
 * Builds a CategoryByIdTask by taking a category repository, a thread executor and a
 * post-execution thread from its providers and handing them to TripMapModule.provideClient. get()
 * runs the module method anew on each call; TripMapComponent wraps this factory in DoubleCheck, so
 * one task is kept per component.
 */
package app.tripmap.di;

import app.tasks.CategoryByIdTask;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import repository.CategoryRepository;

public final class ClientFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
  
  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClientFactory(TripMapModule module, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Static entry point used by TripMapComponent; the providers are stored, not called, until
   * get().
   */
  public static ClientFactory create(TripMapModule module, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClientFactory(module, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CategoryByIdTask provide(TripMapModule instance, CategoryRepository categoryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // checkNotNullFromProvides makes a null from the module fail here instead of later in a
    // consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClient(categoryRepository, threadExecutor, postExecutionThread));
  }

  @Override
  public CategoryByIdTask get() {
    // Arguments go by position, so their order must match provide's parameters.
    return provide(module, categoryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }
}
