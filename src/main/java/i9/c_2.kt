package i9

/**
 * A class of type [T].
 */
interface c_2<T>
