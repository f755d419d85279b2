package app.background

import app.callback.ShowRateSuspend
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import model.DesignState

/** The rating check of the design screen as a coroutine body (CallbackDispatcher launches it). */
class ShowRateJob(
    private val viewModel: DesignFragmentViewModel,
    private val state: DesignState,
    private val onRated: () -> Unit,
    private val onDismissed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ShowRateSuspend(viewModel, state, onRated, onDismissed)
}
