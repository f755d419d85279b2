package app.segmentation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.segmentation.SegmentationMask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultListener<TResult>(private val continuation: Continuation<SegmentationMask>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Resumes the coroutine with the task's exception when present, with its result when it
        // succeeded, and with a CancellationException when it was cancelled.
        task.exception?.let { continuation.resumeWithException(it) }
        if (task.isSuccessful) continuation.resume(task.result as SegmentationMask)
        else if (task.isCanceled) continuation.resumeWithException(CancellationException("Segmentation cancelled"))
    }
}
