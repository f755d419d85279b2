/*
 * A shared error callback for the camera flow that discards every exception.
 */
package screens


internal object IgnoreCameraErrorAction : (Exception) -> Unit {
    /**
     * Takes any Exception and does nothing, so the failure is dropped.
     */
    override fun invoke(exception: Exception) {}
}
