// Stand-in for Cobblemon's PokemonInteractionGUICreationEvent.
package com.cobblemon.mod.common.api.events.pokemon.interaction;

import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;

import java.util.*;

public record PokemonInteractionGUICreationEvent(UUID getPokemonID, List<InteractWheelOption> options) {
    public PokemonInteractionGUICreationEvent(UUID pokemonID) { this(pokemonID, new ArrayList<>()); }

    public void addFillingOption(InteractWheelOption option) { options.add(option); }
}
