/* Stand-in for Google Play services' ResolvableApiException: a failure the user can resolve. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Has no startResolutionForResult, unlike Play services' ResolvableApiException.
 */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return status.getResolution();
    }
}
