package app.types;

import u7.c_2;

/**
 * Joins IndexedQueue with c_2 and adds no members.
 */
public interface DisposableQueue<T> extends IndexedQueue<T>, c_2 {
}
