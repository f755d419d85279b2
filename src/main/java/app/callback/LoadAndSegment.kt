/*
 * Starts the cut-out pipeline for a picked image. loadAndSegment loads it through the repository,
 * stores the pair in the view model and asks for segmentation; on success it hands the mask to
 * applyMask in a new coroutine. A failed load or a failed segmentation posts null to
 * mutableBitmap.
 */
package app.callback

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel
import com.google.mlkit.vision.segmentation.SegmentationMask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import common.ImageResult

suspend fun loadAndSegment(
    viewModel: LoadingFragmentViewModel,
    uri: Uri,
) {
    // originalBitmap is assigned only after loadImage succeeds, so a failed load leaves any
    // earlier pair in place.
    try {
        // Load the image for the given uri
        val pair = viewModel.processingRepository.loadImage(uri)

        // Stored first because applyMask reads both parts of this pair later.
        viewModel.originalBitmap = pair

        // Reads back the pair's first value, the bitmap that applyMask later copies and masks.
        val bitmap = viewModel.originalBitmap.first

        viewModel.processingRepository.processImage(
            bitmap = bitmap
        ) { result ->
            when (result) {
                is ImageResult.Success -> {
                    // A null mask ends this callback without publishing any bitmap.
                    val segmentationMask =
                        result.data ?: return@processImage
                    // Mask work runs in viewModelScope on the background dispatcher, so this
                    // function returns without waiting for it.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                        applyMask(viewModel, segmentationMask)
                    }
                }
                // A failed segmentation publishes null: the loading screen says so.
                is ImageResult.Failure -> viewModel.mutableBitmap.postValue(null)
            }
        }
    } catch (e: Exception) {
        // A failed load or segmentation publishes null; cancellation goes on to the caller.
        if (e is CancellationException) throw e
        viewModel.mutableBitmap.postValue(null)
    }

}
