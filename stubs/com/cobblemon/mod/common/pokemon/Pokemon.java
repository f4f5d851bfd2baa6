// Stand-in for Cobblemon's Pokemon.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Pokemon {
    /**
     * A plain string here; Cobblemon holds an Ability object.
     */
    public String ability = "";
    private final UUID ownerId;
    private final MoveSet moveSet = new MoveSet(new ArrayList<>());
    private final Set<Move> accessibleMoves = new HashSet<>();
    private PokemonEntity entity;

    public Pokemon(UUID ownerId) { this.ownerId = ownerId; }

    public MoveSet getMoveSet() { return moveSet; }

    public Set<Move> getAllAccessibleMoves() { return accessibleMoves; }

    public boolean belongsTo(Entity player) { return player.getUUID().equals(ownerId); }

    public PokemonEntity getEntity() { return entity; }

    public PokemonEntity sendOut(ServerLevel level) {
        entity = new PokemonEntity(this);
        level.addFreshEntity(entity);
        return entity;
    }

    public record MoveSet(List<Move> getMoves) {
    }

    public record Move(String getName) {
    }
}
