/*
 * Returns the RxAndroid main-thread scheduler on every call, so observers of task results may
 * update views directly.
 */
package executor;

import app.threading.PostExecutionThread;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers on Android's main thread.
 */
public class PostExecutionThreadImpl implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
