// Stand-in for FCM's topic subscriber (firebase-messaging, Google Maven only): pending topic operations
// and the sync that works them off (here they are taken off the queue at once).
package com.google.firebase.messaging;

import java.util.ArrayDeque;
import java.util.Queue;

public class TopicsSubscriber {
    public static class TopicsStore {
        private final Queue<String> operations = new ArrayDeque<>();

        public synchronized void addTopicOperation(String operation) {
            operations.add(operation);
        }

        public synchronized String getNextTopicOperation() {
            return operations.peek();
        }

        synchronized String pollTopicOperation() {
            return operations.poll();
        }
    }

    public final TopicsStore store = new TopicsStore();
    public boolean syncScheduledOrRunning;

    /**
     * delaySeconds is ignored and the queue drains at once on this thread; FCM schedules the sync
     * after that delay.
     */
    public void syncWithDelaySecondsInternal(long delaySeconds) {
        synchronized (this) {
            syncScheduledOrRunning = true;
        }
        while (store.pollTopicOperation() != null) {
            // each operation is done once it is off the queue
        }
        synchronized (this) {
            syncScheduledOrRunning = false;
        }
    }
}
