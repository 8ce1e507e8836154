// Stand-in for Firebase components: a set of providers' values, made when first read.
package app.components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetHolder {
    public final Set<Object> pendingProviders = ConcurrentHashMap.newKeySet();
    // null until the set is made; from then on providers' values go here.
    public volatile Set<Object> values;
}
