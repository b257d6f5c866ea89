/*
 * Provides a main-looper dispatcher and a factory for Handlers whose messages can be asynchronous.
 * On API 28 and later createHandler calls the static createAsync by reflection. Below that it uses
 * the (Looper, Callback, Boolean) constructor with true, or a plain Handler when that constructor
 * is missing.
 */
package dispatchers

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object UiDispatchers {
    @JvmStatic
    val dispatcher: Dispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE

                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
    }
}
