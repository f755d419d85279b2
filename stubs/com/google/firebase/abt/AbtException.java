// Stand-in for Firebase A/B Testing's error (firebase-abt, Google Maven only).
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
