/*
 * Stand-in for Google Play services' GoogleApiAvailability. This host has no Play services; the
 * stand-ins of this folder do their work, so they answer as available.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS whatever the device holds, where Play services checks the installed
        // services and may answer with other codes.
        return ConnectionResult.SUCCESS;
    }

    /**
     * There is nothing to install here: the dialog is taken as cancelled.
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        if (cancelListener != null) {
            cancelListener.onCancel(null);
        }
        return false;
    }
}
