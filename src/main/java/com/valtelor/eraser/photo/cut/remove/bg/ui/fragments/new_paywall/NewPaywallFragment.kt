/*
 * Shows a subscription paywall driven by flows from NewPaywallViewModel. onViewCreated binds the
 * layout, then hands each flow to a collector built with this fragment: product clicks go to the
 * selection animation, the product list to its own collector, and the subscription flag to the
 * back-press collector. binding is assigned only in onViewCreated, so showTrialPrice must not run
 * before it.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall

import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.fragment.app.viewModels
import app.binding.NewPaywallBinding
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import extensions.collectInFragment
import app.background.DialogClickListener
import app.background.MultiActionClickListener
import newpaywall.BackPressCollector
import newpaywall.BaseFragment
import newpaywall.ProductClickListener
import newpaywall.ProductListCollector
import newpaywall.SelectionAnimationCollector
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import kotlinx.coroutines.flow.mapNotNull

class NewPaywallFragment : BaseFragment(R.layout.fragment_new_paywall) {

    var pulseFromSecondary = false
    lateinit var binding: NewPaywallBinding

    val paywallViewModel: NewPaywallViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the listeners below, which read binding; reading it earlier throws.
        binding = NewPaywallBinding.bind(view)
        // Only clicks that carry a product move the selection.
        collectInFragment(
            paywallViewModel.clicks.mapNotNull { click -> click?.second?.let { click.first to it } },
            SelectionAnimationCollector(this)
        )

        collectInFragment(paywallViewModel.products, ProductListCollector(this))

        collectInFragment(paywallViewModel.isSubscribed, BackPressCollector(this))

        binding!!.closeButton.setOnClickListener(MultiActionClickListener(this, 6))
        binding!!.restoreTv.setOnClickListener(DialogClickListener(this, 6))
    }

    /**
     * Lazy, so a single ChangeBounds is built on first use and reused: a slight overshoot (tension
     * 1) over 700 ms.
     */
    val selectionTransition by lazy {
        val transition: Transition = ChangeBounds()
        transition.setInterpolator(AnticipateOvershootInterpolator(1f))
        transition.setDuration(700L)
        transition
    }

    // Capitalizes the second word of a two-word title
    fun formatTitle(titleText: String): String {
        val words = titleText.split(" ")
        // Splitting is on single spaces, so "pro plan" becomes "pro Plan", while "pro  plan"
        // (three parts) comes back unchanged.
        if (words.size != 2) {
            return titleText
        }
        val firstWord = words[0]
        var secondWord = words[1]
        // A trailing space, as in "pro ", gives an empty second word, which is kept as is.
        if (secondWord.isNotEmpty()) {
            secondWord = secondWord[0].toString().uppercase() + secondWord.substring(1)
        }
        return "$firstWord $secondWord"
    }

    fun showTrialPrice(product: AdaptyPaywallProduct) {
        val recurringText = binding!!.currentSubscriptionPrice
        // Fills the string with currency code, raw price and a period label, e.g. R.string.week
        // for a weekly product.
        recurringText.text = getString(
            R.string.none_trial_price,
            product.currencyCode,
            product.price.toString(),
            getString(
                when (product.subscriptionPeriod?.unit) {
                    // A missing period and UNKNOWN both fall back to the day label.
                    null, AdaptyPeriodUnit.UNKNOWN, AdaptyPeriodUnit.DAY -> R.string.day
                    AdaptyPeriodUnit.WEEK -> R.string.week
                    AdaptyPeriodUnit.MONTH -> R.string.month
                    AdaptyPeriodUnit.YEAR -> R.string.year
                }
            )
        )

        // Replaces any earlier listener, so the button subscribes to the product shown last.
        binding!!.subscribeNowButton.setOnClickListener(ProductClickListener(this, product))
    }
}
