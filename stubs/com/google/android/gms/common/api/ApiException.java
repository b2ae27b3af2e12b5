/* Stand-in for Google Play services' ApiException: a failure with its Status. */
package com.google.android.gms.common.api;

/**
 * Offers no getStatus(), which Play services' ApiException has.
 */
public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super("Status " + status.getStatusCode());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
