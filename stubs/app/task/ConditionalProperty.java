// Stand-in for Firebase Analytics: a conditional user property of an app.
package app.task;

import java.util.AbstractMap;
import java.util.Map;

public final class ConditionalProperty {
    public final String appId;
    public final Map.Entry<String, Object> property;

    public ConditionalProperty(String appId, String name, Object value) {
        this.appId = appId;
        this.property = new AbstractMap.SimpleEntry<>(name, value);
    }
}
