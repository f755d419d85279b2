/*
 * Wraps one activity-result registration so that each launch can supply its own input and its own
 * result callback.
 */
package results

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * Registers [contract] on [fragment] (so it must be built before the fragment is created) and
 * hands each result to the callback of the last launch.
 */
class ResultLauncher<I, O>(
    fragment: Fragment,
    contract: ActivityResultContract<I, O>,
    private var callback: ((O) -> Unit)?,
    private var input: I?,
) {
    private val launcher: ActivityResultLauncher<I> =
        fragment.registerForActivityResult(contract) { result -> callback?.invoke(result) }

    fun launch(input: I, onResult: (O) -> Unit) {
        this.input = input
        // The callback is stored before launching, so this launch's result cannot reach an earlier
        // callback.
        callback = onResult
        launcher.launch(input)
    }
}
