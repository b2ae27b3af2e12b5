package app.types;

/**
 * Minimal queue contract; offer's parameter is named image but takes any T.
 */
public interface ItemQueue<T> {

  boolean offer(T image);

  T peek();

  boolean isEmpty();

  void clear();
}
