/*
 * Runs each block on the handler's thread by posting it to the end of its message queue, so
 * dispatch returns before the block runs.
 */
package app.dispatch

import android.os.Handler

/**
 * Dispatches blocks to the looper of [handler].
 */
internal class HandlerDispatcher(private val handler: Handler) : MainThreadDispatcher() {
    override fun dispatch(block: Runnable) {
        handler.post(block)
    }
}
