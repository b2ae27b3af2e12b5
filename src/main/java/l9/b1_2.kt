package l9

/**
 * A dispatcher that runs blocks on the main thread.
 */
abstract class b1_2 {
    abstract fun dispatch(block: Runnable)
}
