// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public double x;
    private final UUID uuid = UUID.randomUUID();
    /**
     * Null until setLevel; Minecraft's constructor sets it.
     */
    private Level level;

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }
}
