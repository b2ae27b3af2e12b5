/*
 * Builds the emergency screen's presenter and assigns it to an EmergencyFragment. A caller gets a
 * Builder, sets the fragment, the river and the app component, then calls build. Each setter
 * rejects null at once, and build throws if any of the three was never set. inject then creates a
 * new EmergencyPresenter from three values: the river, the result of
 * FragmentProviderFactory.provideFragment for a fresh FragmentLocationChecker and the fragment,
 * and the app component's location provider.
 */
package app.emergency;

import androidx.fragment.app.Fragment;

import app.inject.AppComponent;
import app.inject.FragmentLocationChecker;
import app.inject.FragmentProviderFactory;
import model.River;

/**
 * Emergency screen wiring: the fragment and the river are bound by the builder, the location
 * provider comes from the AppComponent, and the location status from the fragment's checker.
 */
public final class DaggerEmergencyComponent implements EmergencyComponent {
    private final Fragment fragment;
    private final River river;
    private final AppComponent appComponent;

    private DaggerEmergencyComponent(Fragment fragment, River river, AppComponent appComponent) {
        this.fragment = fragment;
        this.river = river;
        this.appComponent = appComponent;
    }

    public static EmergencyComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EmergencyFragment emergencyFragment) {
        // Each call builds a new presenter and checker and nothing is cached, so injecting the
        // same fragment twice replaces its first presenter. A null from getLocationProvider throws
        // NullPointerException here.
        emergencyFragment.presenter = new EmergencyPresenter(river,
                FragmentProviderFactory.provideFragment(new FragmentLocationChecker(), fragment),
                dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationProvider()));
    }

    private static final class Builder implements EmergencyComponent.Builder {
        private Fragment fragment;
        private River river;
        private AppComponent appComponent;

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Builder river(River river) {
            this.river = dagger.internal.Preconditions.checkNotNull(river);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent applicationComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Override
        public EmergencyComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class of the first
            // value that was never set. The checks run in the order fragment, river, app
            // component.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            dagger.internal.Preconditions.checkBuilderRequirement(river, River.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEmergencyComponent(fragment, river, appComponent);
        }
    }
}
