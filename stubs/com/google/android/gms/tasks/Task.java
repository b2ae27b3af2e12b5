/*
 * Stand-in for Google Play services' Task (play-services-tasks), which is not served outside
 * Google's repository: a result that arrives once, on the main thread, to the listeners added.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        successListeners.add(listener);
        deliver();
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        deliver();
        return this;
    }

    /**
     * A second completion overwrites the first and delivers again, where Play services'
     * TaskCompletionSource throws IllegalStateException.
     */
    void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        deliver();
    }

    private void deliver() {
        if (!complete) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception == null) {
                for (OnSuccessListener<? super T> listener : new ArrayList<>(successListeners)) {
                    listener.onSuccess(result);
                }
            } else {
                for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                    listener.onFailure(exception);
                }
            }
            successListeners.clear();
            failureListeners.clear();
        });
    }
}
