// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public record MinecraftServer(List<ServerLevel> getAllLevels) {
    /**
     * Throws when no level is the overworld; Minecraft's overworld() returns null in that case.
     */
    public ServerLevel overworld() { return getAllLevels.stream().filter(level -> level.dimension().equals(Level.OVERWORLD)).findFirst().orElseThrow(); }
}
