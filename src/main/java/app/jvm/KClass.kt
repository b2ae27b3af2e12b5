package app.jvm

/**
 * A class of type [T].
 */
interface KClass<T>
