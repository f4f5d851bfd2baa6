// Stand-in for Fight or Flight's aggression calculator.
package me.rufia.fightorflight.utils;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.server.level.ServerLevel;

public final class FOFAggressionCalculator {
    private FOFAggressionCalculator() {}

    public static double getIntimidateCoefficient(PokemonEntity wild) {
        double boxSize = 18.0;
        return ((ServerLevel) wild.level()).entities.values().stream().anyMatch(entity -> entity != wild
                && entity instanceof PokemonEntity other && other.getPokemon().ability.equals("intimidate")
                && Math.abs(other.x - wild.x) <= boxSize / 2) ? 0.5 : 1.0;
    }
}
