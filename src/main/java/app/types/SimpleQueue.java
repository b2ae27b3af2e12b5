package app.types;

/**
 * Declares no members beyond those of FlowableSubscriber.
 */
public interface SimpleQueue<T> extends io.reactivex.FlowableSubscriber<T> {
}
