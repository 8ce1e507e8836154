// Stand-in for Firebase Messaging's token store: the token kept in SharedPreferences.
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore {
    private final SharedPreferences prefs;

    public TokenStore(Context context) {
        prefs = context.getSharedPreferences("messaging_token", Context.MODE_PRIVATE);
    }

    public String get() {
        return prefs.getString("token", null);
    }

    public void put(String token) {
        prefs.edit().putString("token", token).apply();
    }
}
