// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): the result handed to each callback.
package com.adapty.utils

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

/**
 * Carries only a message here; Adapty's AdaptyError also carries an error code.
 */
class AdaptyError(message: String) : Exception(message)
