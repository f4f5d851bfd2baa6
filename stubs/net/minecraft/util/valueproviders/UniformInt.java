// Stand-in for Minecraft's UniformInt.
package net.minecraft.util.valueproviders;

import java.util.Random;

public record UniformInt(int min, int max) {
    /**
     * Draws from min to max inclusive, as Minecraft does, but from a java.util.Random rather than
     * the game's RandomSource.
     */
    public int sample(Random random) { return random.nextInt(min, max + 1); }
}
