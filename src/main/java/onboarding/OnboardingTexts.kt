/*
 * Keeps the onboarding texts in step with three view model flows: steps swap title and subtitle
 * with a fade, pages show or hide the purchase texts and switch the button label, and offers
 * rebuild the price description. It suspends inside repeatOnLifecycle, so it needs a calling
 * coroutine and returns only once the view lifecycle is destroyed. It also writes the fragment's
 * isFirstRun and isLastPage.
 */
package onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.adapty.models.AdaptyPeriodUnit
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Runs three collectors while the fragment's view is at least STARTED; they are cancelled on stop
 * and started again on the next start.
 */
suspend fun collectOnboardingTexts(
    fragment: OnBoardingFragment,
) {
    // with(fragment) puts the fragment's members in scope for all blocks below.
    with(fragment) {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // The three launches are children of the repeatOnLifecycle block, so one stop cancels
            // all of them together.
            launch {
                viewModel.stepFlow.collect { text ->
                    // The first emission only sets the flag, without animating the texts
                    if (!isFirstRun) {
                        // Title and subtitle animate side by side: each fades out over 250 ms,
                        // takes its new text, then fades in over 250 ms, 500 ms in all.
                        with(TextAnimator) {
                            binding.onboardingTitle.animateText(text.title)
                            binding.subtitleText.animateText(text.subtitle)
                        }
                    }
                    // Cleared after every emission, so only the first value ever collected is
                    // shown without animation, even after the collectors restart.
                    isFirstRun = false
                }
            }

            launch {
                // Only the last page shows the purchase texts and the subscribe label; with no
                // pages, size - 1 is -1 and no page matches.
                viewModel.currentPage.collect { page ->
                    if (page == onboardingAdapter.pages.size - 1) {
                        with(TextAnimator) {
                            // fadeIn sets VISIBLE before animating, so the texts are shown and
                            // touchable from the start of the 250 ms fade.
                            binding.privacyPolicyTv.fadeIn()
                            binding.continueWithBasicTv.fadeIn()
                            binding.productDescription.fadeIn()
                        }
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        binding.buttonTv.text = getString(R.string.subscribe_now)
                            .uppercase(Locale.ROOT)
                        // True exactly when the button shows the upper-cased subscribe text.
                        isLastPage = true
                    } else {
                        with(TextAnimator) {
                            // fadeOut keeps the texts visible during its 250 ms fade and makes
                            // them INVISIBLE only when it ends, so they keep their layout space.
                            binding.privacyPolicyTv.fadeOut()
                            binding.continueWithBasicTv.fadeOut()
                            binding.productDescription.fadeOut()
                        }
                        // Set as getString returns it, without the upper-casing used on the last
                        // page.
                        binding.buttonTv.text = getString(R.string.next)
                        isLastPage = false
                    }
                }
            }

            launch {
                // Null offers are skipped, so the description keeps its previous text until a
                // product arrives.
                viewModel.offer.filterNotNull().collect { onboardingProduct ->
                    val product = onboardingProduct.product
                    // A null trial period selects the price-only text; any non-null period selects
                    // the trial text.
                    val trialPeriod = product.freeTrialPeriod
                    if (trialPeriod == null) {
                        // Price-only format arguments, in order: currency code, price text,
                        // billing period unit; e.g. USD, 4.99, week.
                        binding.productDescription.text = getString(
                            R.string.none_trial_price,
                            product.currencyCode,
                            product.price.toString(),
                            getString(
                                when (product.subscriptionPeriod?.unit) {
                                    // An unknown or missing period unit is shown as a day.
                                    AdaptyPeriodUnit.UNKNOWN,
                                    AdaptyPeriodUnit.DAY,
                                    null -> R.string.day

                                    AdaptyPeriodUnit.WEEK -> R.string.week
                                    AdaptyPeriodUnit.MONTH -> R.string.month
                                    AdaptyPeriodUnit.YEAR -> R.string.year
                                }
                            )
                        )
                    } else {
                        val currentTrialPeriod = product.freeTrialPeriod
                        // Arguments follow the format order: trial length, trial unit, currency,
                        // price, billing unit; e.g. 3, day, USD, 4.99, week.
                        binding.productDescription.text = getString(
                            R.string.try_free_price,
                            currentTrialPeriod?.numberOfUnits,
                            getString(
                                when (currentTrialPeriod?.unit) {
                                    // The trial period's unit goes through the same mapping as the
                                    // billing unit, UNKNOWN and null included.
                                    AdaptyPeriodUnit.UNKNOWN,
                                    AdaptyPeriodUnit.DAY,
                                    null -> R.string.day

                                    AdaptyPeriodUnit.WEEK -> R.string.week
                                    AdaptyPeriodUnit.MONTH -> R.string.month
                                    AdaptyPeriodUnit.YEAR -> R.string.year
                                }
                            ),
                            product.currencyCode,
                            product.price.toString(),
                            getString(
                                when (product.subscriptionPeriod?.unit) {
                                    // The last argument maps the billing period's unit, not the
                                    // trial's.
                                    AdaptyPeriodUnit.UNKNOWN,
                                    AdaptyPeriodUnit.DAY,
                                    null -> R.string.day

                                    AdaptyPeriodUnit.WEEK -> R.string.week
                                    AdaptyPeriodUnit.MONTH -> R.string.month
                                    AdaptyPeriodUnit.YEAR -> R.string.year
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
