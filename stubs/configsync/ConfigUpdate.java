// Stand-in for Firebase Remote Config: a realtime update (ConfigUpdate).
package configsync;

import java.util.Set;

public final class ConfigUpdate {
    /** Keys whose fetched value differs from the activated one. */
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
