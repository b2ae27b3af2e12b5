/*
 * Builds TripSpeedUseCase objects from four dependencies: a location provider, a location
 * distances repository, a thread executor and a post-execution thread. The constructor and create
 * both wrap the four Providers. get resolves them and hands the values to provide, which calls the
 * use case constructor. Nothing is cached here, so whether use cases share their dependencies
 * depends only on the Providers passed in.
 */
package app.tasks;

import repository.LocationDistancesRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

/**
 * Supplies TripSpeedUseCase instances. get() reads all four providers and builds a new one on
 * every call.
 */
public final class TripSpeedUseCaseProvider implements javax.inject.Provider<TripSpeedUseCase> {
  /**
   * These are kept as Providers and resolved on every get, rather than once at construction.
   */
  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<LocationDistancesRepository> locationDistancesRepository;

  private final javax.inject.Provider<ThreadExecutor> executor;

  private final javax.inject.Provider<PostExecutionThread> mainThread;

  public TripSpeedUseCaseProvider(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<LocationDistancesRepository> locationDistancesRepository,
      javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
    this.locationProvider = locationProvider;
    this.locationDistancesRepository = locationDistancesRepository;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  @Override
  public TripSpeedUseCase get() {
    // The arguments are positional, so their order must match provide: location provider,
    // distances repository, executor, main thread.
    return provide(locationProvider.get(), locationDistancesRepository.get(), executor.get(), mainThread.get());
  }

  /**
   * Returns a new provider on every call, unlike DistanceCalculatorProvider's single instance.
   */
  public static TripSpeedUseCaseProvider create(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<LocationDistancesRepository> locationDistancesRepository,
      javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
    return new TripSpeedUseCaseProvider(locationProvider, locationDistancesRepository, executor, mainThread);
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
