package app.threading;

import java.util.concurrent.Executor;

/**
 * Runs the tasks' work off the main thread.
 */
public interface ThreadExecutor extends Executor {
}
