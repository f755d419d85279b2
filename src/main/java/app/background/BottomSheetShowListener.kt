/*
 * Applies the host fragment's sheet options when its BottomSheetDialog is shown, since the sheet
 * container and its behavior exist only then. A full-screen host gets a match-parent height and
 * starts expanded. Other hosts get a peek height equal to the measured height of the content root.
 */
package app.background

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetShowListener(private val host: BaseBottomSheetFragment) :
    DialogInterface.OnShowListener {

    @Override
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet: View? =
            dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                // Copied first so that a non-full-screen sheet honors the host's choice.
                skipCollapsed = host.skipCollapsed
                if (host.fullScreen) {
                    sheet.layoutParams.also {
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        sheet.layoutParams = it
                    }
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Forced true so a full-screen sheet never rests at a collapsed height,
                    // whatever the host passed.
                    skipCollapsed = true
                } else peekHeight = host.sheetBinding.root.height
            }
        }
    }
}
