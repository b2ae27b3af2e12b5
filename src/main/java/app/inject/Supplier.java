/*
 * Generic single-method interface whose get() returns a value of type C.
 */
package app.inject;

public interface Supplier<C> {

    C get();
}
