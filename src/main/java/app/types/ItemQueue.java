/*
 * Root contract that IndexedQueue and TypedQueue in this package extend.
 */
package app.types;

/**
 * Minimal queue contract.
 */
public interface ItemQueue<T> {

  boolean offer(T value);

  T peek();

  boolean isEmpty();

  void clear();
}
