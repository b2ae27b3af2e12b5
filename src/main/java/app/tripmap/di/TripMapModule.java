/*
 * Supplies the trip map screen's objects. Each provide method builds one task or the presenter
 * from the arguments the factories pass in, and provideGeoNotifications turns a bound service into
 * a GeoNotificationService stream. The methods keep no state, so the single module instance
 * created by the component builder serves every factory.
 */
package app.tripmap.di;

import android.app.Activity;
import android.os.Binder;

import fr.zalmezo.canoefrance.service.geonotification.AndroidGeoNotificationService;
import fr.zalmezo.canoefrance.service.geonotification.AndroidGeoNotificationService.LocalBinder;
import fr.zalmezo.canoefrance.ui.tripmap.TripMapPresenter;

import app.tasks.CategoryByIdTask;
import app.tasks.CategoryListTask;
import app.tasks.FavoriteCountTask;
import app.tasks.FavoriteStatusTask;
import app.tasks.PoiByIdTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripSpeedUseCase;
import app.tasks.TripTask;

import binding.ServiceBinder;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import geo.GeoNotificationService;

import onboarding.nav.OnboardingStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.TripStore;

public class TripMapModule {

  /**
   * Any binder that is not the service's LocalBinder yields an error Observable instead of a
   * thrown exception, so the failure reaches subscribers through the stream.
   */
  private static ObservableSource toGeoService(Binder binder) {
    if (!(binder instanceof LocalBinder)) {
      return Observable.error(new IllegalStateException(
            "The binder should be a AndroidGeoNotificationService.LocalBinder"));
    }
    LocalBinder notificationBinder = (LocalBinder) binder;
    return Observable.just(notificationBinder.getService());
  }

  Observable<GeoNotificationService> provideGeoNotifications(Activity activity) {
    // flatMap maps each emitted Binder to its service, or to that error, for the intent built by
    // AndroidGeoNotificationService.buildStartIntent.
    return ServiceBinder.bind(activity, AndroidGeoNotificationService.buildStartIntent(activity)).flatMap(TripMapModule::toGeoService);
  }

  FavoriteStatusTask provideTripRepository(TripStore tripRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new FavoriteStatusTask(tripRepository, threadExecutor, postExecutionThread);
  }

  FavoriteCountTask provideStorage(TripStore tripRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // This constructor takes the executors first and the trip store last, unlike
    // FavoriteStatusTask and PoiByIdTask.
    return new FavoriteCountTask(threadExecutor, postExecutionThread, tripRepository);
  }

  PoiByIdTask provideSettings(TripStore tripRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new PoiByIdTask(tripRepository, threadExecutor, postExecutionThread);
  }

  CategoryListTask provideNetwork(CategoryRepository categoryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // As with FavoriteCountTask, the repository comes last here.
    return new CategoryListTask(threadExecutor, postExecutionThread, categoryRepository);
  }

  CategoryByIdTask provideClient(CategoryRepository categoryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CategoryByIdTask(categoryRepository, threadExecutor, postExecutionThread);
  }

  SaveFavoriteTripTask provideMap(DataRepository dataRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SaveFavoriteTripTask(dataRepository, threadExecutor, postExecutionThread);
  }

  TripMapPresenter providePresenter(Activity activity, FavoriteStatusTask tripRepository, PoiByIdTask settings,
                                    SaveFavoriteTripTask cachedTrip, CategoryByIdTask client, CategoryListTask map, TripTask viewModel, FavoriteCountTask storage, TripSpeedUseCase route, Observable<GeoNotificationService> notifications, OnboardingStore onboardingStore) {
    // The presenter's constructor takes PoiByIdTask before FavoriteStatusTask and CategoryListTask
    // before CategoryByIdTask, so the arguments are reordered from this method's parameters; keep
    // this order when either signature changes.
    return new TripMapPresenter(activity, settings, tripRepository, cachedTrip, map, client, viewModel,
          storage, route, notifications, onboardingStore);
  }
}
