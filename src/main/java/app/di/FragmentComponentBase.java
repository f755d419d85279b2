package app.di;

/**
 * Extended by AppComponentImpl.ViewModelCImpl, which supplies the view model provider map.
 */
public abstract class FragmentComponentBase implements hf.b_2.b_3, jf.a_2 {}
