/*
 * Runs a blocking block while an EventLoopHandle built from the context's current event loop is
 * registered, and unregisters it even when the block throws. The suspend form first switches to
 * the given context and then hands that coroutine context on.
 */
package blocking

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

fun <T> runBlockingWith(
    context: CoroutineContext,
    block: () -> T
): T = runBlockingImpl(context, block)

suspend fun <T> runBlockingSuspend(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) {
    runBlockingWith(this.coroutineContext, block)
}

private fun <T> runBlockingImpl(
    context: CoroutineContext,
    block: () -> T
): T {
    try {
        val blockingCoroutine = EventLoopHandle(
            context.currentEventLoop()
        )
        blockingCoroutine.register()
        return try {
            block()
        } finally {
            blockingCoroutine.unregister()
        }
    } catch (e: InterruptedException) {
        // Interruption surfaces as cancellation, and the original exception is kept as the cause.
        val cause = CancellationException("Blocking call was interrupted due to parent cancellation")
        cause.initCause(e)
        throw cause
    }
}
