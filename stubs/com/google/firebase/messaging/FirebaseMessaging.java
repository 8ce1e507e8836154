// Stand-in for Firebase Messaging: the device's token, made here once and kept in the token store.
package com.google.firebase.messaging;

import android.content.Context;

import app.messaging.TokenStore;

import java.util.UUID;

public class FirebaseMessaging {
    public static TokenStore k;

    public FirebaseMessaging(Context context) {
        synchronized (FirebaseMessaging.class) {
            if (k == null) {
                k = new TokenStore(context);
            }
        }
    }

    // The token, blocking until there is one.
    public String a() {
        synchronized (FirebaseMessaging.class) {
            String token = k.get();
            if (token == null) {
                token = UUID.randomUUID().toString();
                k.put(token);
            }
            return token;
        }
    }
}
