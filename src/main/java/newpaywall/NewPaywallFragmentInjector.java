/*
 * The generated component must implement this, or the base fragment's cast throws
 * ClassCastException.
 */
package newpaywall;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment;

/**
 * newpaywall.BaseFragment casts the object from generatedComponent() to this type to inject.
 */
public interface NewPaywallFragmentInjector {
  void injectNewPaywallFragment(NewPaywallFragment newPaywallFragment);
}
