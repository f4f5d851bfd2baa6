// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Entity player;
    public Object screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Only stores the screen; Minecraft also initialises screens.
     */
    public void setScreen(Object screen) { this.screen = screen; }
}
