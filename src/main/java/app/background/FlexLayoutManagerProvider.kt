/*
 * Builds a new flexbox layout manager on each call that lays items in rows, wrapping them and
 * centering each line.
 */
package app.background

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

internal val ColorPickerBottomSheet.flexLayoutManagerProvider: () -> FlexboxLayoutManager
    get() = {
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }
    }
