/*
 * Lifecycle-bound collection helpers: the launched coroutine ends with the view, and each
 * stop-start cycle begins a fresh collect.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [collector] while the fragment's view is at least started; collection
 * stops with the view.
 */
fun <T> Fragment.collectInFragment(flow: Flow<T>, collector: suspend (T) -> Unit) {
    // Must be called once the view exists; viewLifecycleOwner throws before that.
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}

/**
 * Same behaviour under another name.
 */
fun <T> Fragment.collectWhenStarted(flow: Flow<T>, block: suspend (T) -> Unit) = collectInFragment(flow, block)
