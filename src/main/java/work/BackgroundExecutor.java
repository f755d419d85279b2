/*
 * Chains queued tasks so that each one, when it finishes, hands the next to the wrapped executor;
 * active holds the task last handed off.
 */
package work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to it one at a time, in order, on the wrapped executor.
 */
public class BackgroundExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public BackgroundExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // This sits in a finally block, so a task that throws still starts its successor
                // and the queue does not stall.
                scheduleNext();
            }
        });
        // The queue is started here only when idle; otherwise the running task's finally will
        // start this one.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
