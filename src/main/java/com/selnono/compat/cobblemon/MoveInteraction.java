/*
 * Lists time and weather interactions. Each one carries an id that forms its tooltip translation
 * key and icon path, plus a list of move names, any one of which unlocks it.
 */
package com.selnono.compat.cobblemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Pokemon time and weather interactions, each unlocked by knowing one of its moves. */
public enum MoveInteraction {
    DAY("day", "sunnyday"),
    NIGHT("night", "moonlight"),
    RAIN("rain", "raindance"),
    STORM("storm", "hurricane", "thunder");

    private final String id;
    private final List<String> moves;

    MoveInteraction(String id, String... moves) {
        this.id = id;
        this.moves = List.of(moves);
    }

    public String tooltip() {
        return "cce.ui.interact." + this.id;
    }

    public ResourceLocation icon() {
        return ResourceLocation.fromNamespaceAndPath("cce", "textures/gui/interact/set_" + this.id + ".png");
    }

    /**
     * Checks the current move set first, then every move the Pokemon can access, matching by name;
     * for example, STORM matches either "hurricane" or "thunder".
     */
    public boolean isKnownBy(Pokemon pokemon) {
        return pokemon.getMoveSet().getMoves().stream().anyMatch(move -> this.moves.contains(move.getName()))
                || pokemon.getAllAccessibleMoves().stream().anyMatch(move -> this.moves.contains(move.getName()));
    }
}
