package app.dispatch

import l9.b1_2

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class MainThreadDispatcher : b1_2()
