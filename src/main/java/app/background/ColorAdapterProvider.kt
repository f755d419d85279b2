package app.background

import app.colorpicker.RecentColorAdapter

/**
 * Each call of the lambda builds a new adapter bound to this sheet.
 */
internal val ColorPickerBottomSheet.colorAdapterProvider: () -> RecentColorAdapter
    get() = { RecentColorAdapter(this) }
