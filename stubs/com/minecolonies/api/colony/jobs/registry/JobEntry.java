// Stand-in for MineColonies' JobEntry.
package com.minecolonies.api.colony.jobs.registry;

public record JobEntry(net.minecraft.resources.ResourceLocation getKey) {
}
