/*
 * Implemented by the generated component; the base fragment casts to it and calls it once.
 */
package onboarding;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment;

/**
 * onboarding.BaseFragment casts the object from generatedComponent() to this type to inject.
 */
public interface OnBoardingFragmentInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
