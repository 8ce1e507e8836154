// Stand-in for Firebase Remote Config: the ConfigContainer builder.
package fetch;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValuesBuilder {
    public JSONObject configs = new JSONObject();

    /** Builds defaults (fetch time 0) from a copy of configs. */
    public ConfigValues build() throws JSONException {
        return new ConfigValues(new JSONObject(configs.toString()), 0L);
    }
}
