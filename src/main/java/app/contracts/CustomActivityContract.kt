package app.contracts

/**
 * The sheet's crop step: the image cropper's own contract (its result reaches
 * BaseBottomSheetFragment.onImageSaveFailed through app.callback.MultiCallback kind 1).
 */
typealias CustomActivityContract = com.canhub.cropper.CropImageContract
