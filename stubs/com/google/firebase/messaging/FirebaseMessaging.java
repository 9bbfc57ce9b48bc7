// Plain stand-in for Firebase Cloud Messaging, a Google host service that cannot run here (it needs
// FirebaseApp and Google's push servers). Only what the app calls: the device's push token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    // One token for this installation's process, made on first request like a registration.
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        // Completed at once here; the FCM task completes asynchronously.
        return Tasks.forResult(token);
    }
}
