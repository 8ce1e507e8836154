// Stand-in for Firebase Remote Config: a realtime error (FirebaseRemoteConfigException).
package configsync;

public final class ConfigError extends Exception {
    public ConfigError(String message, Throwable cause) {
        super(message, cause);
    }
}
