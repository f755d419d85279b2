package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paywall.SubscriptionPaywallState
import app.segmentation.ImageRepository
import threading.DispatcherProvider
import java.util.UUID

class DesignFragmentViewModel(
    private val processingRepository: ImageRepository,
    val dispatchers: DispatcherProvider,
    private val subscriptionRepository: SubscriptionPaywallState,
) : ViewModel() {

    private val mutableState = MutableLiveData<ViewState>(ViewState.Empty)

    val state: LiveData<ViewState> = mutableState

    @JvmField
    val isSubscribed = subscriptionRepository.isLoading().asStateFlow()

    var bitmap: Bitmap? = null
    @JvmField
    var firstRun: Boolean = true
    var currentState: ViewState = ViewState.Empty

    private val mutableResult = MutableLiveData<Bitmap>()
    val result: LiveData<Bitmap> = mutableResult

    /**
     * The composed image (background, cut-out, watermark) that the export screen shows, saves,
     * shares and copies.
     */
    @JvmField
    val outputImage = MutableLiveData<Bitmap>()

    @JvmField
    var sessionId = "xRemover_image"

    /** The cut-out from the loading screen, and after a resize, the cropped cut-out. */
    @JvmField
    val cutout = MutableLiveData<Bitmap>()

    fun setOriginalImageBitmap(image: Bitmap) {
        bitmap = image
        cutout.value = image
    }

    /** Change photo: forget the cut-out, the background and the output. */
    fun clear() {
        bitmap = null
        firstRun = true
        postState(ViewState.Empty)
    }

    /**
     * Only the bitmap from the loaded pair is shown. If loading throws, no state is posted and the
     * current one stays.
     */
    fun changeBackgroundImage(photoUri: Uri) {
        viewModelScope.launch(dispatchers.io) {
            try {
                val data = processingRepository.loadImage(photoUri)
                // only the bitmap is used: the second stream is closed here
                data.second?.close()
                // postState sets the LiveData value, which only the main thread may do
                withContext(dispatchers.main()) {
                    postState(ViewState.Photo(data.first))
                }
            } catch (e: Exception) {
                Log.e("DesignFragmentViewModel", "Can't load the background photo $photoUri", e)
            }
        }
    }

    /**
     * Every posted state gets a fresh random session id. Empty, Photo and Selection also reset the
     * colour strip's selection.
     */
    fun postState(newState: ViewState) {
        mutableState.value = newState
        sessionId = UUID.randomUUID().toString()
        when (newState) {
            is ViewState.Empty,
            is ViewState.Photo,
            is ViewState.Selection -> resetSelection()
            else -> {}
        }

        // Mirrors the last posted state so it can be read without observing LiveData.
        currentState = newState
    }

    fun resetSelection() {
        selectedColorIndex = -1
        selectedPresetIndex = -1
    }

    /**
     * The colour strip's chosen solid colour and gradient preset; -1 in both means none is chosen.
     */
    var selectedColorIndex = -1
    var selectedPresetIndex = -1

    /**
     * Each subtype fills only the field it needs and leaves the others null. Empty carries
     * nothing.
     */
    sealed class ViewState(
        val color: Int? = null,
        val pixels: IntArray? = null,
        val photo: Bitmap? = null,
    ) {
        object Empty : ViewState()
        class Selection(color: Int? = null) : ViewState(color = color) {
            // A picked custom colour: the colour strip shows the solid colours with its
            // custom-colour item (index 1) marked; the custom colour is open to everyone.
            val colorIndex = 1
            val isPro = true
            val settingColor = false
        }
        class Pixels(pixels: IntArray) : ViewState(pixels = pixels)
        class Photo(photo: Bitmap) : ViewState(photo = photo)
        class SolidColor(color: Int) : ViewState(color = color)
    }
}
