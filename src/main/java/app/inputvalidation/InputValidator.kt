/*
 * Decides whether a TextView holds sensitive input: a password field or masked text,
 * card-number-like digits, a person-name, postal-address or phone field, or an email field or
 * email-shaped text. isSensitiveInput runs these checks in that order on the shared instance and
 * stops at the first true one. Each check is guarded by CrashShieldHandler: a flagged object skips
 * the check with false, and a thrown error is reported through handleThrowable and also counts as
 * false.
 */
package app.inputvalidation

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.config.RemoteConfig
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.tasks.TaskValidator

class InputValidator : TaskValidator {
    /**
     * Read afresh from the RemoteConfig singleton on each access.
     */
    override val config: Any
        get() = RemoteConfig.instance.get().value()


    /**
     * Returns false if CrashShieldHandler disables this instance, if the text is not 12–19 digits after
     * removing whitespace, or if anything throws (which is reported).
     */
    fun isValidCardNumber(view: TextView): Boolean {
        // runCatching is inline, so each return inside it leaves the function directly, skipping
        // onFailure and getOrNull.
        return if (CrashShieldHandler.isObjectCrashing(this)) false else kotlin.runCatching {
            val cardNumberStr = ViewHierarchy.getTextOfView(view)
            val cardNumber = cardNumberStr.replace("\\s".toRegex(), "")

            // Length is measured after whitespace is removed but before characters are checked. So
            // 1234-5678-9012 passes here with 14 characters and then fails at a hyphen in the
            // loop.
            if (cardNumber.length !in 12..19) return false

            var sum = 0
            var doubleDigit = false

            // Luhn checksum, walking from the last digit
            for (i in cardNumber.length - 1 downTo 0) {
                if (!cardNumber[i].isDigit()) return false
                var digit = cardNumber[i].digitToInt()
                if (doubleDigit) {
                    digit *= 2
                    // A doubled digit above 9 is reduced to its digit sum: 7 doubles to 14 and
                    // becomes 14 % 10 + 1 = 5. For 000000000018 the sum is 8 + 2 = 10, so that
                    // number passes.
                    if (digit > 9) digit = digit % 10 + 1
                }
                sum += digit
                doubleDigit = !doubleDigit
            }

            return sum % 10 == 0
        }.onFailure {
            CrashShieldHandler.handleThrowable(it, this)
        }.getOrNull() ?: false
    }

    companion object {
        @JvmStatic
        fun isSensitiveInput(view: View): Boolean {
            return if (CrashShieldHandler.isObjectCrashing(InputValidator::class.java)) false else kotlin.runCatching {
                // Views that are not text views are never treated as sensitive.
                if (view !is TextView) return@runCatching false

                // The outer guard checks the class object, while these checks consult the shared
                // instance, so each can be disabled separately.
                val isPassword = !CrashShieldHandler.isObjectCrashing(instance) && run {
                    runCatching {
                        (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                view.transformationMethod is PasswordTransformationMethod
                    }.onFailure {
                        CrashShieldHandler.handleThrowable(it, instance)
                    }.getOrDefault(false)
                }

                if (isPassword) return@runCatching true

                if (instance.isValidCardNumber(view)) return@runCatching true

                val isPersonName = !CrashShieldHandler.isObjectCrashing(instance) && run {
                    runCatching {
                        (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    }.onFailure {
                        CrashShieldHandler.handleThrowable(it, instance)
                    }.getOrDefault(false)
                }

                if (isPersonName) return@runCatching true

                val isPostalAddress = !CrashShieldHandler.isObjectCrashing(instance) && run {
                    runCatching {
                        (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    }.onFailure {
                        CrashShieldHandler.handleThrowable(it, instance)
                    }.getOrDefault(false)
                }

                if (isPostalAddress) return@runCatching true

                val isPhone = !CrashShieldHandler.isObjectCrashing(instance) && run {
                    runCatching {
                        // Compared against the whole inputType, so this matches only a plain phone
                        // class with no variation or flag bits set.
                        view.inputType == InputType.TYPE_CLASS_PHONE
                    }.onFailure {
                        CrashShieldHandler.handleThrowable(it, instance)
                    }.getOrDefault(false)
                }

                if (isPhone) return@runCatching true

                val isEmail = !CrashShieldHandler.isObjectCrashing(instance) && run {
                    // An email-variation field counts, and so does any field whose non-empty text
                    // matches the platform email pattern.
                    runCatching {
                        (view.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                                ViewHierarchy.getTextOfView(view).let { text ->
                                    text != null && text.isNotEmpty() &&
                                            Patterns.EMAIL_ADDRESS.matcher(text).matches()
                                }
                    }.onFailure {
                        CrashShieldHandler.handleThrowable(it, instance)
                    }.getOrDefault(false)
                }

                return@runCatching isEmail
            }.onFailure {
                CrashShieldHandler.handleThrowable(it, InputValidator::class.java)
            }.getOrNull() ?: false
        }

        @JvmField
        var cachedInstance: InputValidator? = null

        @JvmField
        val instance = InputValidator()

        @JvmField
        val supplierInstance = InputValidator()
    }
}
