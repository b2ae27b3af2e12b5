package app.tasks;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public abstract class BaseTask<T> {
    protected final ThreadExecutor scheduler;
    protected final PostExecutionThread mainScheduler;
    /**
     * Holds only the most recent subscription; each subscribe() overwrites it, so cancel() reaches
     * only the last one.
     */
    private u7.c_2 subscription;

    protected BaseTask(ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        this.scheduler = scheduler;
        this.mainScheduler = mainScheduler;
    }

    // Work runs on the thread executor, results come back through the post-execution thread.
    public void subscribe(m8.a_2<T> observer) {
        subscription = createObservable().b0(p8.a_2.b(scheduler))
            .M(mainScheduler.getScheduler())
            .c0(observer);
    }

    /**
     * Same threading as subscribe(observer), for a stream the caller builds; it also replaces the
     * stored subscription.
     */
    public <M> void subscribe(r7.o_2<M> observable, m8.a_2<M> observer) {
        subscription = observable.b0(p8.a_2.b(scheduler))
            .M(mainScheduler.getScheduler())
            .c0(observer);
    }

    /**
     * Does nothing before the first subscribe, or when h() already returns true.
     */
    public void cancel() {
        if (subscription != null && !subscription.h()) {
            subscription.d();
        }
    }

    protected abstract r7.o_2<T> createObservable();

    /**
     * Builds a new stream on each call without the executor setup, so other tasks can chain it;
     * ClearFavoritesTask does.
     */
    public r7.o_2<T> observable() {
        return createObservable();
    }
}
