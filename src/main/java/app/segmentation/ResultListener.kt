package app.segmentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import w7.e_2
import w7.j_2

class ResultListener<TResult>(private val continuation: Continuation<tb.a_2>) : e_2 {
    override fun g(task: j_2) {
        // Resumes the coroutine with the error from i() when present, and with j() when n() is
        // true.
        task.i()?.let { continuation.resumeWithException(it) }
        if (task.n()) continuation.resume(task.j() as tb.a_2)
    }
}
