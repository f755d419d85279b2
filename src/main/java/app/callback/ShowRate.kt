/*
 * After a two-second pause, runs one of the two rating callbacks on the main dispatcher, chosen by
 * the rated and dismissed flags of the given state.
 */
package app.callback

import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import model.DesignState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showRate(
    viewModel: DesignFragmentViewModel,
    rateResult: DesignState,
    onRated: () -> Unit,
    onDismissed: () -> Unit
) {
    // Cancellation during this pause skips both callbacks.
    delay(2000)
    // Dismissed takes priority over rated, and when neither flag is set no callback runs.
    withContext(viewModel.dispatchers.main()) {
        if (rateResult.rated && !rateResult.dismissed) {
            onRated()
        } else if (rateResult.dismissed) {
            onDismissed()
        }
    }
}
