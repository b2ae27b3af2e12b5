/*
 * nextInt calls impl() again on every call, so a subclass may return a different Random for each
 * thread.
 */
package app.random

/**
 * A random source that draws from a [java.util.Random] given by [impl].
 */
abstract class AbstractPlatformRandom : Random() {
    abstract fun impl(): java.util.Random

    override fun nextInt(): Int = impl().nextInt()
}
