/*
 * Serves as a Firebase ComponentFactory for the UI executor and also carries two static
 * StringBuilder helpers. The helpers write into the caller's builder rather than a new one, so
 * repeated calls on the same builder accumulate.
 */
package app.scheduler;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.UiExecutor;

/**
 * Factory entry point. It ignores the container and always hands back the one shared
 * UiExecutor instance.
 */
public final class UiExecutorFactory implements ComponentFactory {
    /**
     * Shared single instance; the factory keeps no state, so one object serves every registration.
     */
    public static final UiExecutorFactory INSTANCE = new UiExecutorFactory();

    @Override
    public Object create(ComponentContainer container) {
        return UiExecutor.INSTANCE;
    }

    // Appends the simple class name, the separator, the simple class name again and the suffix.
    public static String appendSimpleNames(Class c, StringBuilder builder, String separator, String suffix) {
        // For a class Foo with separator "." and suffix "()", an empty builder ends up holding
        // Foo.Foo().
        builder.append(c.getSimpleName());
        builder.append(separator);
        builder.append(c.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends first and then second to the caller's builder, which is changed in place. Returns
     * the builder's whole contents, not just the two parts: a builder holding "a" with "b" and "c"
     * gives "abc".
     */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

}
