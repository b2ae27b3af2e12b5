/*
 * Creates the main-thread dispatcher once, when the file is loaded, by wrapping a handler on the
 * main looper. It asks for an asynchronous handler, so its messages are not held behind
 * synchronous barriers. If building the handler throws, MAIN_DISPATCHER is null rather than
 * failing the load.
 */
@file:JvmName("MainDispatcherLoader")

package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val MAIN_DISPATCHER: MainThreadDispatcher? = runCatching {
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

/**
 * Returns a handler on [looper], created asynchronous when [async] is set and the platform offers a way to do so.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // From API 28 the async factory exists, and it is called by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Before API 28 the three-argument constructor taking an async flag is looked up; if it is
        // absent, a plain synchronous handler is returned instead.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

@Volatile
private var choreographer: Choreographer? = null
