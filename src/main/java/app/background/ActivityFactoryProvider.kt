/*
 * Lazily yields the host activity's default ViewModel factory for ColorPickerBottomSheet.
 */
package app.background

import androidx.lifecycle.ViewModelProvider

internal val ColorPickerBottomSheet.activityFactoryProvider: () -> ViewModelProvider.Factory?
    get() = ({ requireActivity().defaultViewModelProviderFactory })
