/*
 * Observes two design-screen values, chosen by an int code fixed at construction. Code 0 takes a
 * Bitmap, marks the image view not ready, and posts a runnable that loads the bitmap into it along
 * with an apply-preview action. Any other code takes a Boolean and shows or hides both the done
 * and close buttons. Because onChanged receives a plain Object, each instance must be attached to
 * a source of the matching type, or the cast fails.
 */
package screens;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valtelor.eraser.photo.cut.remove.bg.ui.custom_views.DesignImageView;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment;

import app.binding.DesignBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DesignObserver implements Observer {
    // 0 observes the output bitmap, any other value observes the export button state
    public final int type;
    public final DesignFragment fragment;

    public DesignObserver(DesignFragment designFragment, int n) {
        this.type = n;
        this.fragment = designFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The default branch returns early. Case 0 has no body of its own and falls out of the
        // switch to the bitmap steps below.
        switch (this.type) {
            default: {
                DesignFragment designFragment = this.fragment;
                // Casts to Boolean, so this instance must observe a Boolean source. Any other type
                // throws ClassCastException.
                Boolean isOn = (Boolean)value;
                Intrinsics.checkNotNullParameter((Object)designFragment, "this$0");
                DesignBinding binding = designFragment.binding;
                Intrinsics.checkNotNull(binding);
                View exportButton = binding.doneButton;
                Intrinsics.checkNotNullExpressionValue(exportButton, "binding.doneButton");
                // A null value throws here, before either button's visibility is changed.
                Intrinsics.checkNotNullExpressionValue(isOn, "it");
                // The export and cancel buttons are always
                // shown or hidden together.
                exportButton.setVisibility(isOn.booleanValue() ? View.VISIBLE : View.GONE);
                // The binding is read and checked again before the second button is set.
                DesignBinding currentBinding = designFragment.binding;
                Intrinsics.checkNotNull(currentBinding);
                View closeButton = currentBinding.closeButton;
                Intrinsics.checkNotNullExpressionValue(closeButton, "binding.closeButton");
                // GONE removes the button from layout entirely, rather than just making it
                // invisible.
                closeButton.setVisibility(isOn.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 0: 
        }
        DesignFragment designFragment = this.fragment;
        // Casts to Bitmap, so a code-0 instance must observe a Bitmap source.
        Bitmap bitmap = (Bitmap)value;
        Intrinsics.checkNotNullParameter((Object)designFragment, "this$0");
        DesignBinding binding = designFragment.binding;
        Intrinsics.checkNotNull(binding);
        DesignImageView imageView = binding.designImageView;
        Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        // Wraps the fragment in an action that SetDesignImageRunnable receives along with the view
        // and the bitmap.
        ApplyPreviewAction applyPreview = new ApplyPreviewAction(designFragment);
        Objects.requireNonNull(imageView);
        // isReady is cleared at once, on the calling thread, so the view counts as not ready until
        // the posted runnable has run.
        imageView.isReady = false;
        // the bitmap is handed to the view once it has been laid out
        imageView.post(new SetDesignImageRunnable(imageView, bitmap, applyPreview));
    }
}
