package app.types;

/**
 * Joins IndexedQueue with Subscription and adds no members.
 */
public interface SubscriptionQueue<T> extends IndexedQueue<T>, org.reactivestreams.Subscription {
}
