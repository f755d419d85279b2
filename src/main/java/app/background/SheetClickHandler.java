package app.background;

import android.view.View;

/**
 * Kind 0 calls t0; any other kind selects the 4:3 ratio.
 */
public final class SheetClickHandler implements View.OnClickListener {
    public final int kind;
    public final ResizeFragment target;

    public SheetClickHandler(ResizeFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View it) {
        switch (kind){
            case 0:{
                ResizeFragment this_ = target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.dismiss();
                break;
            }
            default:{
                ResizeFragment this_ = target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.getResizeViewModel().getMutableMode().setValue(ResizeViewModel.CropRatio.SIZE_4_3);
                break;
            }
        }
    }
}
