// Stand-in for Firebase Remote Config: the realtime update listener (ConfigUpdateListener).
package configsync;

public interface ConfigUpdateListener {
    void onKeysUpdated(ConfigUpdate update);

    void onSubscriptionEvent(ConfigError error);
}
