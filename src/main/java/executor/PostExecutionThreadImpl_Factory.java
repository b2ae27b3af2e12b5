/*
 * Holds no state, so create() and get() can be called freely; no instance is ever reused.
 */
package executor;

/**
 * Each get() builds a new PostExecutionThreadImpl.
 */
public final class PostExecutionThreadImpl_Factory implements javax.inject.Provider<PostExecutionThreadImpl> {
  @Override
  public PostExecutionThreadImpl get() {
    return new PostExecutionThreadImpl();
  }

  public static PostExecutionThreadImpl_Factory create() {
    return new PostExecutionThreadImpl_Factory();
  }
}
