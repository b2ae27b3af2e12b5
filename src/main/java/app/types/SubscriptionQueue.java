package app.types;

/**
 * Joins IndexedQueue with r9.c_2 and adds no members.
 */
public interface SubscriptionQueue<T> extends IndexedQueue<T>, r9.c_2 {
}
