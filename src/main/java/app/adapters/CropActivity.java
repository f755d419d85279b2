/*
 * Exposes the cropper's pick-result hook as a public override that only forwards to the
 * superclass; latestTmpUri stays null until a caller sets it.
 */
package app.adapters;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;

/**
 * The cropper's screen with its picked-image hook open to the result callbacks, and the
 * temporary Uri a camera shot is written to.
 */
public class CropActivity extends CropImageActivity {
    public Uri latestTmpUri;

    @Override
    public void onPickImageResult(Uri resultUri) {
        super.onPickImageResult(resultUri);
    }
}
