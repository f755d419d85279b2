/*
 * Shows the paywall screen. On view creation it binds the layout and gives the close button a
 * click listener built with this fragment. The billing and analytics models are scoped to the
 * activity and shared with its other fragments.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import screens.PayWallFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.background.ExportPayWallClickListener
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.BillingViewModel
import app.binding.PayWallBinding

class PayWallFragment : Fragment(R.layout.fragment_pay_wall) {
    private lateinit var binding: PayWallBinding
    private val billingViewModel by activityViewModels<BillingViewModel>()
    val analyticsViewModel by activityViewModels<AnalyticsViewModel>()
    /**
     * navArgs reads the arguments bundle lazily on first access and throws IllegalStateException
     * if the fragment has no arguments.
     */
    val args by navArgs<PayWallFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PayWallBinding.bind(view)
        binding.closeButton.setOnClickListener(ExportPayWallClickListener(this, 5))
    }
}
