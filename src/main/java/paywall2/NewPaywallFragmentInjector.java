package paywall2;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment;

/**
 * paywall2.BaseFragment casts the object from generatedComponent() to this type to inject.
 */
public interface NewPaywallFragmentInjector {
  void injectNewPaywallFragment(NewPaywallFragment newPaywallFragment);
}
