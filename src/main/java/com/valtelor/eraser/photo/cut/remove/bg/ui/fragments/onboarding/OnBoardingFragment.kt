/*
 * Runs the onboarding pager. A page-indicator callback writes the selected position into the view
 * model's pageIndex, and currentPage, its read-only view, sets the pager back to that position.
 * The container click moves from the first page to the second, third and fourth, and on any other
 * page it runs the purchase click handler. Going to the main screen depends on the view model's
 * isSubscribed flow, and hasNavigated makes sure that navigation happens only once.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.background.ClickHandler
import app.background.MixedClickListener
import app.binding.OnBoardingBinding
import app.pager.attachTo
import com.valtelor.eraser.photo.cut.remove.bg.R
import extensions.collectWhenStarted
import kotlinx.coroutines.launch
import onboarding.BaseFragment
import onboarding.OnboardingAdapter
import onboarding.PageSelectionListener
import onboarding.collectOnboardingTexts

class OnBoardingFragment : BaseFragment(R.layout.fragment_on_boarding) {

	companion object {
		/**
		 * Position of the first page; the container click compares the adapter's current position
		 * against it.
		 */
		const val DEFAULT_INDEX = 0

	}

	val viewModel: OnBoardingViewModel by viewModels()
	lateinit var binding: OnBoardingBinding
	var isFirstRun = true
	var isLastPage = false
	private var hasNavigated = false
	val onboardingAdapter by lazy {
		OnboardingAdapter()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = OnBoardingBinding.bind(view)

		// Navigates to the main screen once isSubscribed is true; hasNavigated keeps the last
		// page's collectors from navigating again.
		collectWhenStarted(viewModel.isSubscribed) { isSubscribed ->
			if (isSubscribed && !hasNavigated) {
				hasNavigated = true
				findNavController().navigate(ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_mainFragment))
			}
		}

		binding!!.sliderPager.adapter = onboardingAdapter
		// Mirrors the selected page into the view model
		binding!!.pageIndicator.attachTo(binding!!.sliderPager) { position ->
			// the step (title and subtitle) follows the page
			PageSelectionListener(this).invoke(position)
			viewModel.pageIndex.value = position
		}
		// Step texts, last-page texts and the offer's price follow the view model
		viewLifecycleOwner.lifecycleScope.launch {
			collectOnboardingTexts(this@OnBoardingFragment)
		}

		binding!!.apply {
			itemContainer.setOnClickListener {
				// The current position is logged first, then read again to choose the next page.
				viewModel.analyticsRepository.logOnboardClickButton(onboardingAdapter.getOnboardingPosition())
				when (onboardingAdapter.getOnboardingPosition()) {
					DEFAULT_INDEX -> {
						sliderPager.setCurrentItem(onboardingAdapter.secondItemOnboardingPosition)
					}

					onboardingAdapter.secondItemOnboardingPosition -> {
						sliderPager.setCurrentItem(onboardingAdapter.thirdItemOnboardingPosition)
					}

					onboardingAdapter.thirdItemOnboardingPosition -> {
						sliderPager.setCurrentItem(onboardingAdapter.fourthItemOnboardingPosition)
					}

					else -> {
						// the last page buys the onboarding offer (ClickHandler kind 4)
						ClickHandler(this@OnBoardingFragment, 4).onClick(it)
						// Each click on the last page registers one more collector on the same
						// flow.
						this@OnBoardingFragment.collectWhenStarted(viewModel.isSubscribed) { isSubscribed ->
							if (isSubscribed && !hasNavigated) {
								hasNavigated = true
								findNavController().navigate(R.id.action_onBoardingFragment_to_mainFragment)
							}
						}
					}
				}
			}
			// Continue with the basic version: straight to the main screen.
			continueWithBasicTv.setOnClickListener(MixedClickListener(this@OnBoardingFragment, 4))
			// The subtitle opens the trial paywall only on the fourth page; on other pages the
			// click does nothing.
			subtitleText.setOnClickListener {
				when (onboardingAdapter.getOnboardingPosition()) {
					onboardingAdapter.fourthItemOnboardingPosition -> {
						navigateTo(R.id.trialPaywallFragment)
					}
				}
			}
		}

		// currentPage reads pageIndex, which the indicator callback writes, so the pager is
		// usually set to the position it already shows unless pageIndex is changed elsewhere.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.currentPage.collect { position ->
				binding!!.sliderPager.currentItem = position
			}
		}
	}
}
