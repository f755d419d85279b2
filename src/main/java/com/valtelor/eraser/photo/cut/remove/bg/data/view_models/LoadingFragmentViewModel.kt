package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.callback.loadAndSegment
import app.segmentation.ImageRepository
import threading.DispatcherProvider
import java.io.InputStream

class LoadingFragmentViewModel(
    val processingRepository: ImageRepository,
    val dispatchers: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val mutableBitmap = MutableLiveData<Bitmap?>()
    val bitmap: LiveData<Bitmap?> = mutableBitmap

    internal lateinit var originalBitmap: Pair<Bitmap, InputStream?>

    /**
     * The image loads only when a Uri was saved under "imageUri". Otherwise bitmap never emits.
     * loadAndSegment loads and segments it and emits the cut-out; an image that cannot be
     * read emits null.
     */
    init {
        savedStateHandle.get<Uri>("imageUri")?.let {
            viewModelScope.launch(dispatchers.io) {
                loadAndSegment(this@LoadingFragmentViewModel, it)
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until the load coroutine assigns originalBitmap,
     * and always throws when no imageUri was saved.
     */
    fun getOriginalBitmap(): Pair<Bitmap, InputStream?> {
        return originalBitmap
    }
}
