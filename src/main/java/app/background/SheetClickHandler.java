/*
 * Acts on a ResizeFragment when a view in its sheet is clicked, either closing the fragment or
 * changing the crop mode held in its resize view model.
 */
package app.background;

import android.view.View;

/**
 * Kind 0 dismisses the sheet; any other kind selects the 4:3 ratio.
 */
public final class SheetClickHandler implements View.OnClickListener {
    public final int kind;
    public final ResizeFragment target;

    public SheetClickHandler(ResizeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ResizeFragment fragment = target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            default:{
                ResizeFragment fragment = target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The ratio is set through the view model's mutable mode, and the sheet stays
                // open.
                fragment.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_4_3);
                break;
            }
        }
    }
}
