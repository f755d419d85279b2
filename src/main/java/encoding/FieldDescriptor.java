/*
 * Pairs a field name with a property map keyed by annotation class; the map is stored as passed,
 * not copied.
 */
package encoding;

import app.di.AccessMarker;
import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * Names one encoded field and holds its properties (such as the field tag), keyed by annotation
 * type.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map properties, AccessMarker marker) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public <T extends Annotation> T getProperty(Class<T> type) {
        // Null when no entry has that type; a stored value of another type makes cast throw
        // ClassCastException.
        return type.cast(properties.get(type));
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
