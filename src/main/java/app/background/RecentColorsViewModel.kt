/*
 * Holds the recent-color list and the highlighted index, shared at activity scope so they survive
 * the color sheet closing. The list starts with one entry, and -1 means nothing is highlighted.
 */
package app.background

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecentColorsViewModel : ViewModel() {

    val recentColorsData: MutableLiveData<MutableList<Int>> = MutableLiveData(
        mutableListOf(1)
    )
    val recentColors: LiveData<MutableList<Int>> = recentColorsData
    var selectedIndex = -1
    var maxRecentColors = 5
    var recentColorRows = 2
}
