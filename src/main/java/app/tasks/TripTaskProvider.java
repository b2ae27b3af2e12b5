/*
 * Builds TripTask instances for dependency injection, resolving the repository and both schedulers
 * from their own providers.
 */
package app.tasks;

import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public final class TripTaskProvider implements javax.inject.Provider<TripTask> {
  private final javax.inject.Provider<DataRepository> repository;

  private final javax.inject.Provider<ThreadExecutor> executor;

  private final javax.inject.Provider<PostExecutionThread> mainThread;

  public TripTaskProvider(javax.inject.Provider<DataRepository> repository, javax.inject.Provider<ThreadExecutor> executor,
      javax.inject.Provider<PostExecutionThread> mainThread) {
    this.repository = repository;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  /**
   * Every call asks each provider again and returns a new TripTask, so separate callers never
   * share the ids set by withTripIds.
   */
  @Override
  public TripTask get() {
    return provide(repository.get(), executor.get(), mainThread.get());
  }

  /**
   * A static factory that only wraps the three providers; nothing is resolved until get is called.
   */
  public static TripTaskProvider create(javax.inject.Provider<DataRepository> repository,
      javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
    return new TripTaskProvider(repository, executor, mainThread);
  }

  /**
   * Builds a task directly from already resolved dependencies; get delegates here.
   */
  public static TripTask provide(DataRepository repository, ThreadExecutor executor,
      PostExecutionThread mainThread) {
    return new TripTask(repository, executor, mainThread);
  }
}
