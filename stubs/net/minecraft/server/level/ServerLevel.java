// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public static final UniformInt RAIN_DELAY = new UniformInt(12000, 180000);
    public static final UniformInt RAIN_DURATION = new UniformInt(12000, 24000);
    public static final UniformInt THUNDER_DURATION = new UniformInt(3600, 15600);
    public final Map<UUID, Entity> entities = new HashMap<>();
    private final Random random = new Random();
    /**
     * Time changes only through the setters here; Minecraft advances it each tick.
     */
    private long dayTime;
    private long gameTime;
    private boolean raining;
    private boolean thundering;

    public ServerLevel(ResourceLocation dimension) { super(dimension); }

    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getUUID(), entity);
    }

    public Entity getEntity(UUID id) { return entities.get(id); }

    public Random getRandom() { return random; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    public long getGameTime() { return gameTime; }

    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    /**
     * clearTime and weatherTime are ignored here; Minecraft stores them as how long the clear or
     * wet spell lasts.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean isRaining() { return raining; }

    public boolean isThundering() { return thundering; }
}
