package app.types;

import io.reactivex.disposables.Disposable;

/**
 * Joins IndexedQueue with Disposable and adds no members.
 */
public interface DisposableQueue<T> extends IndexedQueue<T>, Disposable {
}
