/*
 * Supplies one fixed value through a ValueCallback instead of keyframes. The keyframe list is
 * empty, every value request is routed to the callback, and setProgress only stores the progress.
 */
package app.transform;

import value.Keyframe;
import callback.ValueCallback;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
  public final A value;

  public StaticKeyframeAnimation(ValueCallback valueCallback, A value) {
    super(Collections.<Keyframe<K>>emptyList());
    setCallback(valueCallback);
    this.value = value;
  }

  @Override public A getValue() {
    // The callback receives frame 0 for both frames, the stored value as both start and end, and
    // the current progress for all three progress arguments.
    return (A) valueCallback.getValue(0, 0, value, value, progress, progress, progress);
  }

  @Override public A getValueAtKeyframe(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override public void notifyUpdate() {
    // You can't change the value of a Static ValueAnimation. You can just change the ValueCallback
    if (valueCallback != null) {
      super.notifyUpdate();
    }
  }

  @Override public void setProgress(float progress) {
    this.progress = progress;
  }

  /**
   * Progress ends at 1 because there are no keyframes to define an end.
   */
  @Override public float getEndProgress() {
    return 1;
  }
}
