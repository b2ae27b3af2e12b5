/*
 * Holds the one upstream that operator subclasses subscribe to. ObservableObserveOn subscribes it
 * with its own observer, or, for a trampoline scheduler, passes the downstream observer straight
 * through.
 */
package app.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator built on an upstream source, kept in {@code source}.
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {
  protected final ObservableSource<T> source;

  protected AbstractObservableWithUpstream(ObservableSource<T> source) {
    this.source = source;
  }
}
