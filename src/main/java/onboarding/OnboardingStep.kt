/*
 * Three constants, each pairing a title and a subtitle string resource id, declared in order FIRST
 * to THIRD.
 */
package onboarding

import com.valtelor.eraser.photo.cut.remove.bg.R

/** The texts of the onboarding steps (title and subtitle string resources). */
enum class OnboardingStep(val title: Int, val subtitle: Int) {
    FIRST(R.string.onboarding_title_first, R.string.onboarding_subtitle_first),
    SECOND(R.string.onboarding_title_second, R.string.onboarding_subtitle_second),
    THIRD(R.string.onboarding_title_third, R.string.onboarding_subtitle_third),
}
