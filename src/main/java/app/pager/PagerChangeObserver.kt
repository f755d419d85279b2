/*
 * Refreshes the controller whenever the adapter reports a full data change.
 */
package app.pager

import androidx.recyclerview.widget.RecyclerView

class PagerChangeObserver(private val target: PagerController) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        target.refresh()
    }

}
