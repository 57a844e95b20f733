/*
 * Stand-in for Firebase Cloud Messaging's client (firebase-messaging, which no registry here
 * serves): the push service that issues tokens can't be had. getToken gives this app instance one
 * token for the life of the process, as a complete Task (the Task stand-in).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.forResult(token);
    }
}
