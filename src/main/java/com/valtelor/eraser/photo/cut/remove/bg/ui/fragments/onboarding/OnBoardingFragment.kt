package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.binding.SliderBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import extensions.collectWhenStarted
import kotlinx.coroutines.launch
import onboarding.BaseFragment
import onboarding.OnboardingAdapter

class OnBoardingFragment : BaseFragment(R.layout.fragment_on_boarding) {

	companion object {
		private const val DEFAULT_INDEX = 0

	}

	private val viewModel: OnBoardingViewModel by viewModels()
	private var binding: SliderBinding? = null
	private var isFirstRun = true
	private var hasNavigated = false
	private val onboardingAdapter by lazy {
		OnboardingAdapter()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = SliderBinding.bind(view)

		// Navigates to the main screen whenever isSubscribed is true, with no hasNavigated check.
		collectWhenStarted(viewModel.isSubscribed) { isSubscribed ->
			if (isSubscribed) {
				findNavController().navigate(ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_mainFragment))
			}
		}

		binding!!.sliderPager.adapter = onboardingAdapter
		// Mirrors the selected page into the view model
		binding!!.pageIndicator.attachTo(binding!!.sliderPager) { position ->
			viewModel.pageIndex.value = position
		}

		binding!!.apply {
			itemContainer.setOnClickListener {
				viewModel.analyticsRepository.logOnboardClickButton(onboardingAdapter.getOnboardingPosition())
				// Each tap moves forward one page: DEFAULT_INDEX, then second, third, fourth. Any
				// other position falls through to else.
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
						// Each tap on the last page adds another collector. hasNavigated makes
						// sure only the first true value navigates.
						this@OnBoardingFragment.collectWhenStarted(viewModel.isSubscribed) { isSubscribed ->
							if (isSubscribed && !hasNavigated) {
								hasNavigated = true
								findNavController().navigate(R.id.action_onBoardingFragment_to_mainFragment)
							}
						}
					}
				}
			}
			// Acts only on the fourth page. Other positions ignore the tap.
			subtitleText.setOnClickListener {
				when (onboardingAdapter.getOnboardingPosition()) {
					onboardingAdapter.fourthItemOnboardingPosition -> {
						navigateTo(R.id.trialPaywallFragment)
					}
				}
			}
		}

		// Runs until the view is destroyed and keeps the pager in step with pageIndex.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.currentPage.collect { position ->
				binding!!.sliderPager.currentItem = position
			}
		}
	}
}
