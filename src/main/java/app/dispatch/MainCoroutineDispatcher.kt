/*
 * Declares the single dispatch hook through which a concrete dispatcher hands off a Runnable.
 */
package app.dispatch

/**
 * A dispatcher that runs blocks on the main thread.
 */
abstract class MainCoroutineDispatcher {
    abstract fun dispatch(block: Runnable)
}
