/*
 * Two-part contract: one executor for main-thread callbacks and one entry point for task work.
 */
package app.executor;

import java.util.concurrent.Executor;

/**
 * Where background work and its main-thread callbacks run.
 */
public interface TaskExecutor {
    Executor getMainThreadExecutor();

    void executeOnTaskThread(Runnable runnable);
}
