package app.tasks;

import app.repository.LocationDistancesRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

/**
 * Supplies TripSpeedUseCase instances. get() reads all four providers and builds a new one on
 * every call.
 */
public final class FavoriteStatusTaskProvider implements r8.a_2<TripSpeedUseCase> {
  private final r8.a_2<LocationProvider> locationProvider;

  private final r8.a_2<LocationDistancesRepository> locationDistancesRepository;

  private final r8.a_2<ThreadExecutor> executor;

  private final r8.a_2<PostExecutionThread> mainThread;

  public FavoriteStatusTaskProvider(r8.a_2<LocationProvider> locationProvider,
      r8.a_2<LocationDistancesRepository> locationDistancesRepository,
      r8.a_2<ThreadExecutor> executor, r8.a_2<PostExecutionThread> mainThread) {
    this.locationProvider = locationProvider;
    this.locationDistancesRepository = locationDistancesRepository;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  @Override
  public TripSpeedUseCase get() {
    return provide(locationProvider.get(), locationDistancesRepository.get(), executor.get(), mainThread.get());
  }

  /**
   * Returns a new provider on every call, unlike DistanceCalculatorProvider's single instance.
   */
  public static FavoriteStatusTaskProvider create(r8.a_2<LocationProvider> locationProvider,
      r8.a_2<LocationDistancesRepository> locationDistancesRepository,
      r8.a_2<ThreadExecutor> executor, r8.a_2<PostExecutionThread> mainThread) {
    return new FavoriteStatusTaskProvider(locationProvider, locationDistancesRepository, executor, mainThread);
  }

  /**
   * Takes the dependencies directly, bypassing the providers, and always builds a fresh use case.
   */
  public static TripSpeedUseCase provide(LocationProvider locationProvider,
      LocationDistancesRepository locationDistancesRepository, ThreadExecutor executor,
      PostExecutionThread mainThread) {
    return new TripSpeedUseCase(locationProvider, locationDistancesRepository, executor, mainThread);
  }
}
