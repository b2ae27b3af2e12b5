package app.types;

/**
 * Supplies a Flowable of T through its one method.
 */
public interface ValueProvider<T> {

  io.reactivex.Flowable<T> provide();
}
