package animation;

/**
 * The transform model under the name StarShape uses; TransformModel is the class that holds it.
 */
public abstract class AnimatableTransform {
}
