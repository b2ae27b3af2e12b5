package app.types;

import r7.o_2;

/**
 * Supplies an o_2 of T through provideSingle; nothing else.
 */
public interface SingleProvider<T> {

  o_2<T> provideSingle();
}
