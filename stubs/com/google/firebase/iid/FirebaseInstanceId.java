// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, Google Maven only): one
// instance id per process, a token per sender id and scope made from it; deleteInstanceId drops all.
package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private String id;
    private final Map<String, String> tokens = new HashMap<>();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        }
        return id;
    }

    /**
     * The token is made locally without a network call here; Firebase's getToken(String, String)
     * blocks, reaches the server and can throw IOException.
     */
    public synchronized String getToken(String senderId, String scope) {
        String key = senderId + "/" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = getId() + ":" + scope + "-" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(key, token);
        }
        return token;
    }

    public synchronized void deleteInstanceId() {
        id = null;
        tokens.clear();
    }
}
