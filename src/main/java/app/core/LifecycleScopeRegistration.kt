/*
 * A suspend lambda whose receiver is a CoroutineScope. It either adds the owner as an observer of
 * its own lifecycle or cancels that scope's context. invoke and create both build a fresh instance
 * with the receiver stored in scope, and invokeSuspend reads it back. The file-level suppressions
 * let it name androidx and Kotlin internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.functions.Function2

/**
 * Runs when the scope registers: it observes the lifecycle, or cancels the scope if the lifecycle
 * is already destroyed.
 */
class LifecycleScopeRegistration(
    val owner: LifecycleCoroutineScopeImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Null until invoke or create stores the receiver. invokeSuspend casts it to CoroutineScope,
     * so running an instance made only by the constructor fails at that cast.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A fresh instance per call keeps the stored scope from being shared between runs.
        val result = LifecycleScopeRegistration(owner, continuation as Continuation<Any?>)
        result.scope = coroutineScope
        // Runs the body directly; the body has no suspension point, so the Unit returned is the
        // final result.
        return result.invokeSuspend(Result.success(Unit))
    }

    /**
     * The result argument is not read, because there is nothing to resume from.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope
        // Only DESTROYED ranks below INITIALIZED, so a destroyed lifecycle cancels the scope
        // instead of adding an observer.
        if (owner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            owner.lifecycle.addObserver(owner)
        } else {
            // Cancels the Job in the scope's context with no cause given, which ends that scope's
            // coroutines.
            scope.coroutineContext.cancel(null)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result = LifecycleScopeRegistration(owner, completion as Continuation<Any?>)
        result.scope = value
        return result as Continuation<Unit>
    }
}
