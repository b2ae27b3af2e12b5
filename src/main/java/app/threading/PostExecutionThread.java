/*
 * Lets tasks pick their observing scheduler without importing Android classes.
 */
package app.threading;

import io.reactivex.Scheduler;

/**
 * The thread the tasks deliver their results on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
