// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceLocation;

public abstract class Level {
    /**
     * Plain ResourceLocations here, not Minecraft's ResourceKey<Level>.
     */
    public static final ResourceLocation OVERWORLD = ResourceLocation.parse("overworld");
    public static final ResourceLocation NETHER = ResourceLocation.parse("the_nether");
    private final ResourceLocation dimension;

    protected Level(ResourceLocation dimension) { this.dimension = dimension; }

    public ResourceLocation dimension() { return dimension; }
}
