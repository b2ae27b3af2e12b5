/*
 * Base for tasks that each build an RxJava stream in createObservable and run it with the task's
 * two schedulers. Subscription happens on a scheduler wrapped around the ThreadExecutor, and
 * observers receive events on the PostExecutionThread's scheduler. The latest subscription is kept
 * so cancel can dispose it. observable() hands out the bare stream so other tasks can compose it
 * inside their own chains.
 */
package app.tasks;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public abstract class BaseTask<T> {
    protected final ThreadExecutor scheduler;
    protected final PostExecutionThread mainScheduler;
    /**
     * Holds only the most recent subscription; a second subscribe call replaces it, so cancel then
     * disposes just that one.
     */
    private io.reactivex.disposables.Disposable subscription;

    protected BaseTask(ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        this.scheduler = scheduler;
        this.mainScheduler = mainScheduler;
    }

    // Work runs on the thread executor, results come back through the post-execution thread.
    public void subscribe(io.reactivex.observers.DisposableObserver<T> observer) {
        subscription = createObservable().subscribeOn(io.reactivex.schedulers.Schedulers.from(scheduler))
            .observeOn(mainScheduler.getScheduler())
            .subscribeWith(observer);
    }

    /**
     * Runs any caller-supplied observable with the same two schedulers, storing it in the same
     * field as the other overload.
     */
    public <M> void subscribe(io.reactivex.Observable<M> observable, io.reactivex.observers.DisposableObserver<M> observer) {
        subscription = observable.subscribeOn(io.reactivex.schedulers.Schedulers.from(scheduler))
            .observeOn(mainScheduler.getScheduler())
            .subscribeWith(observer);
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    protected abstract io.reactivex.Observable<T> createObservable();

    public io.reactivex.Observable<T> observable() {
        return createObservable();
    }
}
