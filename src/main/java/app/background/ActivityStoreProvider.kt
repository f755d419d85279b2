/*
 * Lazily yields the host activity's ViewModelStore, so view models are activity-scoped.
 */
package app.background

import androidx.lifecycle.ViewModelStore

internal val ColorPickerBottomSheet.activityStoreProvider: () -> ViewModelStore
    get() = ({ requireActivity().viewModelStore })
