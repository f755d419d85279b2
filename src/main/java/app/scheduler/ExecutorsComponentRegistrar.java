package app.scheduler;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import components.Container;
import components.Factory;
import components.LazyValue;

import executors.SingletonExecutor;

/**
 * Factory entry point. It ignores the container and always hands back the one shared
 * SingletonExecutor instance.
 */
public final class ExecutorsComponentRegistrar implements Factory {
    public static final ExecutorsComponentRegistrar INSTANCE = new ExecutorsComponentRegistrar();

    @Override
    public Object i(Container container) {
        LazyValue<ScheduledExecutorService> scheduler = ExecutorsRegistrar.a;
        return SingletonExecutor.INSTANCE;
    }

    // Appends the simple class name, the separator, the simple class name again and the suffix.
    public static String appendSimpleNames(Class c, StringBuilder builder, String separator, String suffix) {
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
