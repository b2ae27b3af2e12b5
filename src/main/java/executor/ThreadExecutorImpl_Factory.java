/*
 * Since each ThreadExecutorImpl starts its own pool, every get() yields a separate three-thread
 * pool rather than a shared one.
 */
package executor;

/**
 * Each get() builds a new ThreadExecutorImpl.
 */
public final class ThreadExecutorImpl_Factory implements javax.inject.Provider<ThreadExecutorImpl> {
  @Override
  public ThreadExecutorImpl get() {
    return new ThreadExecutorImpl();
  }

  public static ThreadExecutorImpl_Factory create() {
    return new ThreadExecutorImpl_Factory();
  }
}
