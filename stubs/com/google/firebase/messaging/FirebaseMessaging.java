// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, Google Maven only):
// the push token comes from the Instance ID stand-in, as a completed task, and the auto-init switch
// this app reads; no push service is reached.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static class AutoInit {
        private boolean enabled = true;

        public synchronized boolean isEnabled() {
            return enabled;
        }

        public synchronized void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final AutoInit autoInit = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(FirebaseInstanceId.getInstance().getToken("", "FCM"));
    }

    /**
     * Drops the whole instance id and every token here; Firebase's deleteToken deletes only the
     * FCM token.
     */
    public Task<Void> deleteToken() {
        FirebaseInstanceId.getInstance().deleteInstanceId();
        return Tasks.forResult(null);
    }
}
