package screens

import kotlin.jvm.internal.Lambda

internal object IgnorePickErrorAction : Lambda<Unit>(1), (Exception) -> Unit {
    /**
     * Takes any Exception and does nothing, so the failure is dropped.
     */
    override fun invoke(exception: Exception) {}
}
