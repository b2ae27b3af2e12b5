/*
 * Wraps Android service binding in a cold Observable: each subscriber makes its own bindService
 * call, receives the binder once connected and completes when the service disconnects.
 */
package binding;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import io.reactivex.Observable;

/**
 * Binds a local service for as long as the observable is subscribed, emitting its binder.
 */
public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static Observable<Binder> bind(Activity activity, Intent intent) {
        return Observable.create(emitter -> {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast to Binder needs an in-process service. A proxy from another process
                    // would throw ClassCastException.
                    emitter.onNext((Binder) service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    emitter.onComplete();
                }
            };
            if (!activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                emitter.onError(new IllegalStateException("Can't bind " + intent.getComponent()));
                return;
            }
            // Completion or disposal runs this cancellable and unbinds. After a failed bind none
            // is registered, so nothing is unbound.
            emitter.setCancellable(() -> activity.unbindService(connection));
        });
    }
}
