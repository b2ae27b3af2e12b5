package app.tasks;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

/**
 * Each get() pulls fresh dependencies from the three providers and builds a new task; create()
 * makes a new provider on every call.
 */
public final class TripsPageTaskProvider implements r8.a_2<TripsPageTask> {
  private final r8.a_2<LocationProvider> locationProvider;

  private final r8.a_2<ThreadExecutor> executor;

  private final r8.a_2<PostExecutionThread> mainThread;

  public TripsPageTaskProvider(r8.a_2<LocationProvider> locationProvider,
      r8.a_2<ThreadExecutor> executor, r8.a_2<PostExecutionThread> mainThread) {
    this.locationProvider = locationProvider;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  @Override
  public TripsPageTask get() {
    return provide(locationProvider.get(), executor.get(), mainThread.get());
  }

  public static TripsPageTaskProvider create(r8.a_2<LocationProvider> locationProvider,
      r8.a_2<ThreadExecutor> executor, r8.a_2<PostExecutionThread> mainThread) {
    return new TripsPageTaskProvider(locationProvider, executor, mainThread);
  }

  public static TripsPageTask provide(LocationProvider locationProvider, ThreadExecutor executor,
      PostExecutionThread mainThread) {
    return new TripsPageTask(locationProvider, executor, mainThread);
  }
}
