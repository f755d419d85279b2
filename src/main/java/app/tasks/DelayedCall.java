package app.tasks;

// Runnable that hands the stored delay to its target when run.
public final class DelayedCall implements Runnable {
    public final DelayTarget target;
    public final long delayMillis;

    public DelayedCall(DelayTarget target, long delayMillis) {
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // A null target throws NullPointerException here, when run rather than when constructed.
        target.onDelay(delayMillis);
    }
}
