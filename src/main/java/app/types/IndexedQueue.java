/*
 * Adds to ItemQueue one lookup, positionOf, from an int to an int.
 */
package app.types;

public interface IndexedQueue<T> extends ItemQueue<T> {

  int positionOf(int index);
}
