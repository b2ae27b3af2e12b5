package app.tasks;

import app.repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

/**
 * Each get() reads the three providers and builds a new TripTask; create() returns a new provider
 * every call.
 */
public final class TripTaskProvider implements r8.a_2<TripTask> {
  private final r8.a_2<DataRepository> repository;

  private final r8.a_2<ThreadExecutor> executor;

  private final r8.a_2<PostExecutionThread> mainThread;

  public TripTaskProvider(r8.a_2<DataRepository> repository, r8.a_2<ThreadExecutor> executor,
      r8.a_2<PostExecutionThread> mainThread) {
    this.repository = repository;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  @Override
  public TripTask get() {
    return provide(repository.get(), executor.get(), mainThread.get());
  }

  public static TripTaskProvider create(r8.a_2<DataRepository> repository,
      r8.a_2<ThreadExecutor> executor, r8.a_2<PostExecutionThread> mainThread) {
    return new TripTaskProvider(repository, executor, mainThread);
  }

  public static TripTask provide(DataRepository repository, ThreadExecutor executor,
      PostExecutionThread mainThread) {
    return new TripTask(repository, executor, mainThread);
  }
}
