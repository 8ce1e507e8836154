// Stand-in for Firebase Messaging: the device's token, made here once and kept in the token store.
package com.google.firebase.messaging;

import android.content.Context;

import app.messaging.TokenStore;

import java.util.UUID;

public class FirebaseMessaging {
    public static TokenStore store;

    public FirebaseMessaging(Context context) {
        synchronized (FirebaseMessaging.class) {
            if (store == null) {
                store = new TokenStore(context);
            }
        }
    }

    // The token, blocking until there is one.
    public String blockingGetToken() {
        synchronized (FirebaseMessaging.class) {
            String token = store.get();
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.put(token);
            }
            return token;
        }
    }
}
