/*
 * Adapts showRate to a suspend function value that takes a scope, so it can be launched as a
 * coroutine block; the scope argument itself is never used.
 */
package app.background

import app.callback.showRate
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import model.DesignState

/** The design screen's rating check (showRate) as the coroutine CallbackDispatcher launches. */
class ShowRateJob(
    private val viewModel: DesignFragmentViewModel,
    private val state: DesignState,
    private val onRated: () -> Unit,
    private val onDismissed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showRate(viewModel, state, onRated, onDismissed)
}
