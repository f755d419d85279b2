/*
 * A static helper the encoders use to build field property maps; it cannot be instantiated.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds an encoder field's property map: tag keyed by its annotation type.
 */
public final class FieldProperties {
    private FieldProperties() {}

    /**
     * Puts value under key.annotationType(), then returns a read-only copy of source. Because the
     * encoders pass the same map twice, the copy holds that entry.
     */
    public static Map putAndCopy(Annotation key, Map properties, Annotation value, Map source) {
        properties.put(key.annotationType(), value);
        return Collections.unmodifiableMap(new HashMap<>(source));
    }
}
