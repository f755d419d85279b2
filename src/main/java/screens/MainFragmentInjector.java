package screens;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;

/**
 * BaseMainFragment casts the object from generatedComponent() to this type to inject.
 */
public interface MainFragmentInjector {
  void inject(MainFragment mainFragment);
}
