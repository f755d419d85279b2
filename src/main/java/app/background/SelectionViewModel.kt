/*
 * Tracks the background tab as an observable Mode that starts at COLOR. currentMode keeps the mode
 * held before each select.
 */
package app.background

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectionViewModel : ViewModel() {

    private val mode = MutableLiveData(Mode.COLOR)
    val modeLiveData: LiveData<Mode> = mode
    var currentMode = Mode.NOTHING

    fun select(selectedMode: Mode) {
        currentMode = mode.value!!
        // Reselecting the current mode sets no value, so observers are not notified again.
        if (currentMode != selectedMode) {
            mode.value = selectedMode
        }
    }

    enum class Mode { NOTHING, COLOR, GRADIENT, PHOTO }
}
