// Stand-in for Cobblemon's CobblemonEvents.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;

import java.util.*;
import java.util.function.Consumer;

public final class CobblemonEvents {
    public static final Observable<PokemonInteractionGUICreationEvent> POKEMON_INTERACTION_GUI_CREATION = new Observable<>();

    private CobblemonEvents() {}

    public static final class Observable<T> {
        public final List<Consumer<T>> handlers = new ArrayList<>();

        /**
         * Priority is ignored here; Cobblemon orders handlers by priority.
         */
        public void subscribe(Priority priority, Consumer<T> handler) { handlers.add(handler); }

        public void post(T event) { handlers.forEach(handler -> handler.accept(event)); }
    }
}
