package app.inject;

import androidx.fragment.app.Fragment;

import location.LocationStatusSource;

public final class FragmentProviderFactory implements r8.a_2 {
    /**
     * Returns the checker's location fragment for the given fragment, typed as
     * LocationStatusSource.
     */
    public static LocationStatusSource provideFragment(
            FragmentLocationChecker fragmentLocationChecker, Fragment fragment) {
        return i6.b_2.d(fragmentLocationChecker.getLocationFragment(fragment));
    }
}
