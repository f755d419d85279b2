/*
 * A view model with no state or methods of its own.
 */
package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import androidx.lifecycle.ViewModel

class MainFragmentViewModel : ViewModel()
