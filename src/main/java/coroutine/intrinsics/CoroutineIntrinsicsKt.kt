/*
 * Turns a suspend lambda with a receiver into a Continuation that runs the body when resumed with
 * Unit, without passing through any dispatcher. Compiled suspend lambdas create their own
 * continuation; any other function value is wrapped in a small hand-written state machine,
 * restricted when the context is EmptyCoroutineContext and context-carrying otherwise. intercepted
 * then asks a ContinuationImpl for its interceptor-wrapped form and returns any other continuation
 * unchanged.
 */
package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // 记录协程创建，得到probeCompletion
    val probeCompletion = probeCoroutineCreated(completion)
    // create builds a fresh state-machine instance bound to this receiver and completion, so each
    // call starts a separate run.
    return if (this is BaseContinuationImpl)
            // 直接由协程体创建Continuation
            create(receiver, probeCompletion)
    else {
        // 否则，包装在一个匿名类中
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext)
            // 如果CoroutineContext为空，就返回一个受限的Continuation
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                // 0 means the body has not started, 1 means it started and suspended, and 2 means
                // it finished; a further resume reaches the error branch.
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    return when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow() // First resumption
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)(
                                receiver,
                                this as Continuation<Any?>
                            )
                        }
                        1 -> {
                            label = 2
                            // Returns the body's late result, or rethrows its failure, so that it
                            // reaches probeCompletion as the coroutine's outcome.
                            result.getOrThrow() // Second resumption
                        }
                        else -> error("This coroutine had already completed")
                    }
                }
            }
        else
            // 否则就返回一个带上下文的Continuation
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                /**
                 * Same state machine as the restricted branch, but keeping the context lets
                 * intercepted find a ContinuationInterceptor.
                 */
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    return when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow() // First resumption
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)(
                                receiver,
                                this as Continuation<Any?>
                            )
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow() // Second resumption
                        }
                        else -> error("This coroutine had already completed")
                    }
                }
            }
    }
}

/**
 * Only a ContinuationImpl can look up an interceptor in its context, so any other continuation is
 * returned as it is.
 */
@PublishedApi
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
