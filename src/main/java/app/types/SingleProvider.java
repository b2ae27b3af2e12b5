package app.types;

import io.reactivex.Observable;

/**
 * Supplies an Observable of T through provideSingle; nothing else.
 */
public interface SingleProvider<T> {

  Observable<T> provideSingle();
}
