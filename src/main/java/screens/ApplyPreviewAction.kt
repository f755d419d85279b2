package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import kotlin.jvm.internal.Lambda

internal class ApplyPreviewAction(private val fragment: DesignFragment) : Lambda<Unit>(0), () -> Unit {
    /**
     * The preview is read when invoked, not when the lambda was created.
     */
    override fun invoke() {
        fragment.applyPreview(fragment.designViewModel.preview)
    }
}
