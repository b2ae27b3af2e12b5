/*
 * Every instance owns its own fixed pool of three threads. Further commands wait in the pool's
 * queue until a thread is free.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.threading.ThreadExecutor;

/**
 * A small pool of background threads.
 */
public class ThreadExecutorImpl implements ThreadExecutor {
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
