// Stand-in for MineColonies' API and its event bus.
package com.minecolonies.api;

import java.util.*;
import java.util.function.Consumer;

public record IMinecoloniesAPI(EventBus getEventBus) {
    private static final IMinecoloniesAPI INSTANCE = new IMinecoloniesAPI(new EventBus());

    public static IMinecoloniesAPI getInstance() { return INSTANCE; }

    public static final class EventBus {
        public final Map<Class<?>, List<Consumer<Object>>> handlers = new HashMap<>();

        public <T> void subscribe(Class<T> type, Consumer<T> handler) {
            handlers.computeIfAbsent(type, key -> new ArrayList<>()).add(event -> handler.accept(type.cast(event)));
        }

        public void post(Object event) { handlers.getOrDefault(event.getClass(), List.of()).forEach(handler -> handler.accept(event)); }
    }
}
