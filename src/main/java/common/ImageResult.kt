/*
 * Both cases allow null payloads; Failure uses Nothing, so it fits any ImageResult type.
 */
package common

/**
 * Outcome of loading or segmenting an image: the data, or what went wrong.
 */
sealed class ImageResult<out T> {
    data class Success<out T>(val data: T?) : ImageResult<T>()
    data class Failure(val throwable: Throwable?) : ImageResult<Nothing>()
}
