/*
 * Redeclares peek from ItemQueue unchanged and adds no other members.
 */
package app.types;

public interface TypedQueue<T> extends ItemQueue<T> {

  @Override
  T peek();
}
