package f8;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator built on an upstream source, kept in {@code e}.
 */
public abstract class a_2<T, U> extends Observable<U> {
  protected final ObservableSource<T> e;

  protected a_2(ObservableSource<T> source) {
    this.e = source;
  }
}
