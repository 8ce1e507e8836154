// Stand-in for Firebase Remote Config: the ConfigContainer builder.
package com.google.android.gms.internal.ads;

import fetch.ConfigValues;

import org.json.JSONException;
import org.json.JSONObject;

public final class IJ {
    public JSONObject b = new JSONObject();

    /** Builds defaults (fetch time 0) from a copy of b. */
    public ConfigValues a() throws JSONException {
        return new ConfigValues(new JSONObject(b.toString()), 0L);
    }
}
