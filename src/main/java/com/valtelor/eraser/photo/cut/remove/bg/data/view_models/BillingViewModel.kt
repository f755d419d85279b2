/*
 * A view model that receives a LocalDataSource and a DispatcherProvider and adds no members of its
 * own.
 */
package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import androidx.lifecycle.ViewModel
import storage.LocalDataSource
import threading.DispatcherProvider

class BillingViewModel(
    private val localDataSource: LocalDataSource,
    private val dispatchers: DispatcherProvider
) : ViewModel()
