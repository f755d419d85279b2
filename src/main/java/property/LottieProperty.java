/*
 * Holds string key constants only and cannot be instantiated. Being compile-time constants, they
 * are interned, so a matching literal elsewhere is the same object, while an equal string built at
 * runtime is a different object and fails an identity check.
 */
package property;

/**
 * The animatable properties a value callback can be attached to. They are compared by identity.
 */
public final class LottieProperty {
    public static final String ANCHOR_POINT = "transform.anchorPoint";
    public static final String POSITION = "transform.position";
    public static final String POSITION_X = "transform.positionX";
    public static final String POSITION_Y = "transform.positionY";
    public static final String SCALE = "transform.scale";
    public static final String ROTATION = "transform.rotation";
    public static final String OPACITY = "transform.opacity";
    public static final String START_OPACITY = "transform.startOpacity";
    public static final String END_OPACITY = "transform.endOpacity";
    public static final String SKEW = "transform.skew";
    public static final String SKEW_ANGLE = "transform.skewAngle";

    private LottieProperty() {
    }
}
