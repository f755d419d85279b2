/*
 * Suspending callback that triggers the host activity's back press whenever it receives true;
 * false is ignored.
 */
package newpaywall

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment

class BackPressCollector(private val fragment: NewPaywallFragment) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(value: Boolean) {
        if (value) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
