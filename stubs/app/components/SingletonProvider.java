// Stand-in for Firebase components: an optional provider, set once when its component arrives.
package app.components;

import app.inject.Provider;
import app.inject.ProviderCallback;

public final class SingletonProvider {
    public static final Provider EMPTY = () -> null;

    public volatile Provider delegate = EMPTY;
    public ProviderCallback callback = provider -> { };
}
