/*
 * Builds a layer's transform animations from a TransformModel, registers them with a host and with
 * update listeners, and lets value callbacks override or stand in for them. The current values are
 * composed into one reused Matrix. The constructor creates an animation only for each property the
 * model supplies. It allocates the skew cache matrices and array only when skew exists. getMatrix
 * and getMatrixAtProgress both reset and return the same matrix field, so each call overwrites the
 * previous result.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import animation.TransformModel;
import callback.ValueCallback;
import host.AnimationHost;
import property.LottieProperty;
import value.Keyframe;
import value.ScaleXY;

import java.util.Collections;

public class AnimatableTransform {
  @NonNull public KeyframeAnimation<?, PointF> position;
  @NonNull public KeyframeAnimation<PointF, PointF> anchorPoint;
  @NonNull public KeyframeAnimation<ScaleXY, ScaleXY> scale;
  @NonNull public KeyframeAnimation<Float, Float> rotation;
  @NonNull public KeyframeAnimation<Integer, Integer> opacity;
  /**
   * Null unless the model supplies a start or end opacity.
   */
  public KeyframeAnimation<?, Float> startOpacity;
  public KeyframeAnimation<?, Float> endOpacity;

  /**
   * Shared output of getMatrix and getMatrixAtProgress. A caller that keeps the result must copy
   * it before the next call.
   */
  public final Matrix matrix = new Matrix();

  public AnimatableTransform(
          TransformModel animatableTransform) {
    this.anchorPoint = animatableTransform.anchorPoint == null
            ? null : animatableTransform.anchorPoint.createAnimation();
    this.position = animatableTransform.position == null ? null : animatableTransform.position.createAnimation();
    this.scale = animatableTransform.scale == null ? null : animatableTransform.scale.createAnimation();
    this.rotation = animatableTransform.rotation == null ? null : animatableTransform.rotation.createAnimation();
    this.skew = animatableTransform.skew == null
            ? null : animatableTransform.skew.createAnimation();
    // The cache matrices and value array exist only together with skew, and getMatrix touches them
    // only inside its skew branch.
    if (this.skew != null) {
      rotationMatrix = new Matrix();
      skewMatrix = new Matrix();
      skewMatrixForRotation = new Matrix();
      mValues = new float[9];
    } else {
      rotationMatrix = null;
      skewMatrix = null;
      skewMatrixForRotation = null;
      mValues = null;
    }
    this.skewAngle =
            animatableTransform.skewAngle == null ? null : animatableTransform.skewAngle.createAnimation();
    // Without a model opacity, this field keeps its default of null.
    if (animatableTransform.opacity != null) {
      this.opacity = animatableTransform.opacity.createAnimation();
    }
    if (animatableTransform.startOpacity != null) {
      this.startOpacity = animatableTransform.startOpacity.createAnimation();
    } else {
      startOpacity = null;
    }
    if (animatableTransform.endOpacity != null) {
      this.endOpacity = animatableTransform.endOpacity.createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Adds all nine animations in a fixed order, including any field that is null.
   */
  public void addAnimationsToLayer(AnimationHost host) {
    host.addAnimation(opacity);
    host.addAnimation(startOpacity);
    host.addAnimation(endOpacity);
    host.addAnimation(anchorPoint);
    host.addAnimation(position);
    host.addAnimation(scale);
    host.addAnimation(rotation);
    host.addAnimation(skew);
    host.addAnimation(skewAngle);
  }

  /**
   * The same listener is attached to every non-null animation, so a change in any transform
   * property notifies it.
   */
  public void addUpdateListener(KeyframeAnimation.UpdateListener listener) {
    if (opacity != null) {
      opacity.listeners.add(listener);
    }
    if (startOpacity != null) {
      startOpacity.listeners.add(listener);
    }
    if (endOpacity != null) {
      endOpacity.listeners.add(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.listeners.add(listener);
    }
    if (position != null) {
      position.listeners.add(listener);
    }
    if (scale != null) {
      scale.listeners.add(listener);
    }
    if (rotation != null) {
      rotation.listeners.add(listener);
    }
    if (skew != null) {
      skew.listeners.add(listener);
    }
    if (skewAngle != null) {
      skewAngle.listeners.add(listener);
    }
  }

  /**
   * Returns true when the property is recognised and handled, and false otherwise. For anchor
   * point, position, scale, rotation and opacity, a missing animation is replaced by a
   * StaticKeyframeAnimation built around the callback. POSITION_X and POSITION_Y apply only when
   * position is a PathKeyframeAnimation. START_OPACITY, END_OPACITY, SKEW and SKEW_ANGLE apply
   * only when that animation already exists; otherwise they fall through to false.
   */
  public <T> boolean setValueCallback(T property, ValueCallback callback) {
    if (property == LottieProperty.ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new StaticKeyframeAnimation<>(callback, new PointF());
      } else {
        anchorPoint.setCallback(callback);
      }
    } else if (property == LottieProperty.POSITION) {
      if (position == null) {
        position = new StaticKeyframeAnimation<>(callback, new PointF());
      } else {
        position.setCallback(callback);
      }
    } else if (property == LottieProperty.POSITION_X
            && position instanceof PathKeyframeAnimation) {
      PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation) position;
      // Clears the old x callback's back-reference before replacing it, so the old callback no
      // longer points at this animation.
      if (pathAnimation.xValueCallback != null) {
        pathAnimation.xValueCallback.keyframeAnimation = null;
      }
      pathAnimation.xValueCallback = callback;
      if (callback != null) {
        callback.keyframeAnimation = pathAnimation;
      }
    } else if (property == LottieProperty.POSITION_Y
            && position instanceof PathKeyframeAnimation) {
      PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation) position;
      if (pathAnimation.yValueCallback != null) {
        pathAnimation.yValueCallback.keyframeAnimation = null;
      }
      pathAnimation.yValueCallback = callback;
      if (callback != null) {
        callback.keyframeAnimation = pathAnimation;
      }
    } else if (property == LottieProperty.SCALE) {
      if (scale == null) {
        scale = new StaticKeyframeAnimation<>(callback, new ScaleXY());
      } else {
        scale.setCallback(callback);
      }
    } else if (property == LottieProperty.ROTATION) {
      if (rotation == null) {
        rotation = new StaticKeyframeAnimation<>(callback, 0f);
      } else {
        rotation.setCallback(callback);
      }
    } else if (property == LottieProperty.OPACITY) {
      if (opacity == null) {
        opacity = new StaticKeyframeAnimation<>(callback, 100);
      } else {
        opacity.setCallback(callback);
      }
    } else if (property == LottieProperty.START_OPACITY && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new StaticKeyframeAnimation<>(callback, 100f);
      } else {
        startOpacity.setCallback(callback);
      }
    } else if (property == LottieProperty.END_OPACITY && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new StaticKeyframeAnimation<>(callback, 100f);
      } else {
        endOpacity.setCallback(callback);
      }
    } else if (property == LottieProperty.SKEW && skew != null) {
      if (skew == null) {
        skew =
                new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
      }
      skew.setCallback(callback);
    } else if (property == LottieProperty.SKEW_ANGLE && skewAngle != null) {
      if (skewAngle == null) {
        skewAngle =
                new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
      }
      skewAngle.setCallback(callback);
    } else {
      return false;
    }
    return true;
  }

  public FloatKeyframeAnimation skew;
  public
  FloatKeyframeAnimation skewAngle;
  // Used for cache.
  public final Matrix rotationMatrix;
  public final Matrix skewMatrix;
  public final Matrix skewMatrixForRotation;
  public final float[] mValues;

  /**
   * Zeros all nine entries so that each 3x3 matrix built in getMatrix starts clean and carries no
   * leftover values.
   */
  public final void resetMatrixValues() {
    for(int i=0; i<9; i+=1) {
      mValues[i] = 0;
    }
  }

  /**
   * Applies translate, rotate, skew, scale and anchor offset using pre-operations. Points are
   * therefore transformed in reverse order: first shifted by the negative anchor, then scaled,
   * skewed, rotated and finally moved to the position.
   */
  public Matrix getMatrix() {
    matrix.reset();

    if (position != null) {
      PointF position = this.position.getValue();
      // A zero offset is skipped, and the same check is made for rotation, scale and anchor below.
      if (position.x != 0 || position.y != 0) {
        matrix.preTranslate(position.x, position.y);
      }
    }

    float rotationValue = 0;
    if (rotation != null) {
      float rotation;
      // Any non-static rotation must be a FloatKeyframeAnimation, or this cast throws.
      if (this.rotation instanceof StaticKeyframeAnimation){
        rotation = this.rotation.getValue();
      } else {
        rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
      }

      rotationValue = rotation;
      if (rotationValue != 0) {
        matrix.preRotate(rotationValue);
      }
    }

    if (skew != null) {
      // Both values come from the angle 90 minus skewAngle, in degrees. With no skewAngle, or with
      // skewAngle 0, angle is cos 90 (about 0) and aSin is 1. mCos is tan of the skew, so a skew
      // of 45 gives 1.
      float angle = skewAngle == null ? 0 : (float)Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float aSin = skewAngle == null ? 1 : (float)Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float mCos = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      resetMatrixValues();

      // The values array is row-major, as Android Matrix.setValues expects. This fills a rotation
      // by the skew direction.
      mValues[0] = angle;
      mValues[1] = aSin;
      mValues[3] = -aSin;
      mValues[4] = angle;
      mValues[8] = 1;

      rotationMatrix.setValues(mValues);

      resetMatrixValues();

      // A shear whose only off-diagonal term is mCos in the y-from-x slot.
      mValues[0] = 1;
      mValues[3] = mCos;
      mValues[4] = 1;
      mValues[8] = 1;
      skewMatrix.setValues(mValues);

      resetMatrixValues();

      // The transpose of rotationMatrix, which is its inverse rotation.
      mValues[0] = angle;
      mValues[1] = -aSin;
      mValues[3] = aSin;
      mValues[4] = angle;
      mValues[8] = 1;

      skewMatrixForRotation.setValues(mValues);

      // These two preConcat calls leave skewMatrixForRotation equal to inverse rotation times
      // shear times rotation. The result shears along the direction set by skewAngle rather than
      // along a fixed axis.
      skewMatrix.preConcat(rotationMatrix);

      skewMatrixForRotation.preConcat(skewMatrix);
      // pre concat with skewMatrixForRotation
      matrix.preConcat(skewMatrixForRotation);
    }

    if (scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.scaleX != 1 || scale.scaleY != 1) {
        matrix.preScale(scale.scaleX, scale.scaleY);
      }
    }
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        // The anchor is negated so that the anchor point lands at the origin before scale and
        // rotation, then at position after the translate.
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }
    return matrix;
  }

  /**
   * Interpolates from identity toward the full transform for a progress fraction, using only
   * position, scale and rotation; skew and the anchor translation are not applied. Position scales
   * linearly, so (100, 0) at progress 0.25 translates by (25, 0).
   */
  public Matrix getMatrixAtProgress(float progress) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }
    if (scale != null) {
      // Raising scale to the progress power gives 1 at progress 0 and the full scale at 1. For
      // example, a scaleX of 4 at progress 0.5 becomes 2.
      double scaleX = Math.pow(scale.scaleX, progress);
      double scaleY = Math.pow(scale.scaleY, progress);
      matrix.preScale((float) scaleX, (float) scaleY);
    }
    if (rotation != null) {
      float rotation = this.rotation.getValue().floatValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      // Rotates by the fraction of the rotation about the anchor point, or about the origin when
      // there is no anchor.
      matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
    }

    return matrix;
  }
}
