package app.types;

/**
 * Supplies an r7.f_2 of T through its one method.
 */
public interface ValueProvider<T> {

  r7.f_2<T> provide();
}
