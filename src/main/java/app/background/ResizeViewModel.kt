/*
 * Holds the resize sheet's selected crop ratio, starting at FIT; buttons write mutableMode and the
 * fragment observes mode.
 */
package app.background

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ResizeViewModel : ViewModel() {
    val mutableMode = MutableLiveData(CropRatio.FIT)
    val mode: LiveData<CropRatio> = mutableMode

    enum class CropRatio {
        FIT,
        SQUARE,
        SIZE_9_16,
        SIZE_3_2,
        SIZE_4_3,
        SIZE_4_5
    }

}
