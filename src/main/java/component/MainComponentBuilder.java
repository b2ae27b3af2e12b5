/*
 * Assembles the main activity's list screens by hand. A Builder collects the AppComponent and the
 * ActivityModule, and build() checks both and creates the component. Each inject call then builds
 * a presenter from AppComponent services and pushes it into the fragment through that fragment's
 * injector helpers.
 */
package component;

import android.app.Activity;

import javax.inject.Provider;

import app.inject.ActivityModule;
import app.inject.ActivityProvider;
import app.inject.AppComponent;
import app.tasks.RiversTask;
import app.tasks.RiversTripsTask;
import app.tasks.TripsPageTaskProvider;
import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripAdapter;
import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripListFragment;
import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripListFragmentInjector;
import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripListPresenter;
import fr.zalmezo.canoefrance.ui.main.riverlist.RiverListFragment;
import fr.zalmezo.canoefrance.ui.main.riverlist.RiverListInjector;
import fr.zalmezo.canoefrance.ui.main.riverlist.RiverListPresenter;
import onboarding.nav.ScreenFactory;

/**
 * Main activity wiring: the activity comes from the module, everything else from the
 * AppComponent. Each injection builds new presenters and tasks.
 */
public final class MainComponentBuilder implements MainComponent {
    private final AppComponent appComponent;
    private final Provider<Activity> activityProvider;

    private MainComponentBuilder(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider is made once, but get() is called only inside inject(RiverListFragment), so
        // the activity is fetched at injection time.
        this.activityProvider = ActivityProvider.create(activityModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FavoriteTripListFragment fragment) {
        // The favourites screen gets the application context from AppComponent, not the activity,
        // and its adapter is also created on each injection.
        RiversTripsTask task = new RiversTripsTask(appComponent.getDataRepository(),
                appComponent.getThreadExecutor(), appComponent.getPostExecutionThread());
        FavoriteTripListFragmentInjector.injectPresenter(fragment,
                new FavoriteTripListPresenter(appComponent.getContext(), task));
        FavoriteTripListFragmentInjector.injectAdapter(fragment, new FavoriteTripAdapter());
    }

    @Override
    public void inject(RiverListFragment fragment) {
        // The onboarding factory is set before the presenter, which receives the activity, two
        // tasks and the shared onboarding store.
        RiverListInjector.setOnboardingFactory(fragment, new ScreenFactory());
        RiverListInjector.setPresenter(fragment, new RiverListPresenter(activityProvider.get(),
                new RiversTask(appComponent.getDataRepository(), appComponent.getThreadExecutor(),
                        appComponent.getPostExecutionThread()),
                TripsPageTaskProvider.provide(appComponent.getLocationProvider(), appComponent.getThreadExecutor(),
                        appComponent.getPostExecutionThread()),
                appComponent.getOnboardingStore()));
    }

    /**
     * Both appComponent(...) and activityModule(...) must be called before build().
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once. Calling a setter twice keeps
            // the last value.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public MainComponent build() {
            // Each check throws IllegalStateException naming the missing type when its setter was
            // never called. Setter order does not matter.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new MainComponentBuilder(activityModule, appComponent);
        }
    }
}
