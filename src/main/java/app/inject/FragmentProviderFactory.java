package app.inject;

import androidx.fragment.app.Fragment;

import location.CheckLocation;

public final class FragmentProviderFactory {
    /**
     * Returns the checker's location fragment for the given fragment, typed as
     * CheckLocation.
     */
    public static CheckLocation provideFragment(
            FragmentLocationChecker fragmentLocationChecker, Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(fragmentLocationChecker.getLocationFragment(fragment));
    }
}
