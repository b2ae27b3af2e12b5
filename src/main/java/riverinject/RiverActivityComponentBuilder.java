/*
 * Every dependency is built by hand from one AppComponent. inject gives the RiverActivity a
 * RiverPresenter backed by a RiverTask. riverComponent wraps a RiverModule in an inner component
 * that shares the outer AppComponent. That inner component injects the VelleZoFragment with a
 * presenter whose grouped-trips task is bound to the module's river, plus a fresh TripListAdapter.
 * The Builder must receive a non-null AppComponent before build is called.
 */
package riverinject;

import app.inject.AppComponent;
import app.tasks.GroupedTripsTask;
import app.tasks.RiverTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripsPageTaskProvider;
import fr.zalmezo.canoefrance.ui.river.RiverActivity;
import fr.zalmezo.canoefrance.ui.river.RiverActivityInjector;
import model.River;
import vellezo.RiverPresenter;
import vellezo.TripListAdapter;
import vellezo.VelleZoFragment;
import vellezo.VelleZoFragmentInjector;
import vellezo.VelleZoPresenter;

/**
 * River screen wiring, everything taken from the AppComponent; the RiverComponent adds the river
 * of a RiverModule.
 */
public final class RiverActivityComponentBuilder implements RiverActivityComponent {
    private final AppComponent appComponent;

    private RiverActivityComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RiverActivity activity) {
        // Each call creates a new presenter and a new task; nothing is cached, so injecting twice
        // gives two independent RiverTask instances that share the app's repository and executors.
        RiverActivityInjector.injectPresenter(activity, new RiverPresenter(new RiverTask(
                appComponent.getDataRepository(), appComponent.getThreadExecutor(), appComponent.getPostExecutionThread())));
    }

    @Override
    public RiverComponent riverComponent(RiverModule riverModule) {
        return new RiverComponentImpl(riverModule);
    }

    /**
     * Being a non-static inner class, it reads the enclosing appComponent: every RiverComponent
     * from one activity component shares that AppComponent but keeps its own RiverModule.
     */
    private final class RiverComponentImpl implements RiverComponent {
        private final RiverModule riverModule;

        private RiverComponentImpl(RiverModule riverModule) {
            this.riverModule = riverModule;
        }

        @Override
        public void inject(VelleZoFragment fragment) {
            // The same river instance feeds both the presenter and the GroupedTripsTask, so the
            // grouped trips always belong to the river the presenter is given.
            River river = riverModule.provideRiver();
            VelleZoFragmentInjector.injectPresenter(fragment, new VelleZoPresenter(appComponent.getContext(), river,
                    TripsPageTaskProvider.provide(appComponent.getLocationProvider(), appComponent.getThreadExecutor(),
                            appComponent.getPostExecutionThread()),
                    new GroupedTripsTask(river, appComponent.getThreadExecutor(), appComponent.getPostExecutionThread()),
                    new SaveFavoriteTripTask(appComponent.getDataRepository(), appComponent.getThreadExecutor(),
                            appComponent.getPostExecutionThread())));
            VelleZoFragmentInjector.injectAdapter(fragment, new TripListAdapter());
        }

        @Override
        public River river() {
            return riverModule.provideRiver();
        }
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RiverActivityComponent build() {
            // Throws when appComponent(...) was never called; the setter already rejects null, so
            // any value that reaches here was set explicitly.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RiverActivityComponentBuilder(appComponent);
        }
    }
}
