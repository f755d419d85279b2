// Stand-in for Firebase Cloud Messaging (firebase-messaging, Google Maven only): only the auto-init
// switch this app reads; no push service is reached.
package com.google.firebase.messaging;

public class FirebaseMessaging {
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
}
