/* Stand-in for Google Play services' LocationSettingsResponse: the settings allow locating. */
package com.google.android.gms.location;

/**
 * Lacks getLocationSettingsStates(), unlike Play services.
 */
public class LocationSettingsResponse {
}
