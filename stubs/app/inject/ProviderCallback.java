// Stand-in for Firebase components' Deferred handler: told when a provider arrives.
package app.inject;

public interface ProviderCallback {
    void onProvided(Provider provider);
}
