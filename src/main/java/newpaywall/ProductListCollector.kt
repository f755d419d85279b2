/*
 * Suspending collector that fills the paywall's three plan cards from a list of subscription
 * products. Each item is matched by its product type to one card. That card is made visible and
 * given a click listener bound to that product. Its two text views get the title that formatTitle
 * builds from the period, plus the localized price. Items of other types are skipped, and cards
 * with no matching item keep their current visibility.
 */
package newpaywall

import android.view.View.VISIBLE
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import paywall.SubscriptionProduct

class ProductListCollector(private val fragment: NewPaywallFragment) : suspend (List<SubscriptionProduct>) -> Unit {

    override suspend operator fun invoke(value: List<SubscriptionProduct>) {

        for (item in value) {
            // The one-week trial fills the cheapest card and the title and subtitle texts.
            if (item is SubscriptionProduct.OneWeekTrial) {
                val subscription = item.product
                fragment.binding.cheapestSubscription.visibility = VISIBLE
                fragment.binding.cheapestSubscription.setOnClickListener(
                    CheapestClickListener(
                        fragment, subscription
                    )
                )
                // A missing localized period becomes an empty string, so formatTitle always
                // receives a non-null value.
                val period = if (subscription.localizedSubscriptionPeriod != null) subscription.localizedSubscriptionPeriod!! else ""
                val formattedString = fragment.formatTitle(period)
                fragment.binding.titleText.text = formattedString
                fragment.binding.subtitleText.text = subscription.localizedPrice
            }

            if (item is SubscriptionProduct.SecondTrial) {

                val subscription = item.product

                fragment.binding.mostPopularSubscription.visibility = VISIBLE
                fragment.binding.mostPopularSubscription.setOnClickListener(
                    MostPopularClickListener(
                        fragment, subscription
                    )
                )
                val period = if (subscription.localizedSubscriptionPeriod != null) subscription.localizedSubscriptionPeriod!! else ""
                val formattedString = fragment.formatTitle(period)
                fragment.binding.detailText.text = formattedString
                fragment.binding.priceText.text = subscription.localizedPrice

                // Runs only while currentSubscriptionPrice is empty, so a price already on screen
                // is kept; of the three product types, only this one calls showTrialPrice.
                if (fragment.binding.currentSubscriptionPrice.text.isEmpty()) {
                    fragment.showTrialPrice(subscription)
                }
            }

            if (item is SubscriptionProduct.ThirdTrial) {

                val subscription = item.product
                fragment.binding.unlimitedSubscription.visibility = VISIBLE
                fragment.binding.unlimitedSubscription.setOnClickListener(
                    UnlimitedClickListener(
                        fragment, subscription
                    )
                )
                val period = if (subscription.localizedSubscriptionPeriod != null) subscription.localizedSubscriptionPeriod!! else ""
                val formattedString = fragment.formatTitle(period)
                fragment.binding.labelText.text = formattedString
                fragment.binding.valueText.text = subscription.localizedPrice
            }
        }
    }
}
