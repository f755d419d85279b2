/*
 * Lazily builds a SavedStateViewModelFactory from the activity's application, with this sheet as
 * the saved-state owner.
 */
package app.background

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

internal val ColorPickerBottomSheet.fragmentApplicationFactory: () -> ViewModelProvider.Factory?
    get() = ({ SavedStateViewModelFactory(requireActivity().application, this) })
