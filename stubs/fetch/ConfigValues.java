// Stand-in for Firebase Remote Config: a set of config values (ConfigContainer).
package fetch;


import org.json.JSONObject;

public final class ConfigValues {
    /** Key to string value. */
    public final JSONObject values;
    /** When the values were fetched, in ms; 0 for defaults. */
    public final long fetchTime;

    public ConfigValues(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static ConfigValuesBuilder newBuilder() {
        return new ConfigValuesBuilder();
    }
}
