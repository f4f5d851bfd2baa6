// Stand-in for KubeJS's EventGroup.
package dev.latvian.mods.kubejs.event;

import java.util.*;
import java.util.function.Supplier;

public record EventGroup(String name, Map<String, EventHandler> handlers) {
    public static EventGroup of(String name) { return new EventGroup(name, new LinkedHashMap<>()); }

    /**
     * eventType is ignored here; KubeJS records it.
     */
    public EventHandler server(String name, Supplier<Class<? extends KubeEvent>> eventType) {
        return handlers.computeIfAbsent(name, key -> new EventHandler());
    }
}
