package app.types;

/**
 * Declares no members beyond those of r7.i_2.
 */
public interface SimpleQueue<T> extends r7.i_2<T> {
}
