// Stand-in for the latch Play services' Tasks use to wait for a task (play-services-tasks keeps it
// internal): waiters block until the task has completed, however it ended.
package common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Awaiter {
    private Awaiter() {
    }

    public static final class Latch {
        private final CountDownLatch latch = new CountDownLatch(1);

        public void release() {
            latch.countDown();
        }

        public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
            return latch.await(timeout, unit);
        }
    }
}
