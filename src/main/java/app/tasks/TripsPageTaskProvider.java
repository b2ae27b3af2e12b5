/*
 * Creates TripsPageTask instances for dependency injection. Because it is in the same package, it
 * can call the task's package-private constructor.
 */
package app.tasks;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

public final class TripsPageTaskProvider implements javax.inject.Provider<TripsPageTask> {
  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<ThreadExecutor> executor;

  private final javax.inject.Provider<PostExecutionThread> mainThread;

  public TripsPageTaskProvider(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
    this.locationProvider = locationProvider;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  /**
   * Resolves the location provider and both schedulers anew on each call and returns a fresh task
   * every time.
   */
  @Override
  public TripsPageTask get() {
    return provide(locationProvider.get(), executor.get(), mainThread.get());
  }

  /**
   * Stores the providers only; nothing is resolved or built until get is called.
   */
  public static TripsPageTaskProvider create(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
    return new TripsPageTaskProvider(locationProvider, executor, mainThread);
  }

  /**
   * Builds a task directly from resolved values; get uses it, and being public it is open to
   * callers outside the package.
   */
  public static TripsPageTask provide(LocationProvider locationProvider, ThreadExecutor executor,
      PostExecutionThread mainThread) {
    return new TripsPageTask(locationProvider, executor, mainThread);
  }
}
