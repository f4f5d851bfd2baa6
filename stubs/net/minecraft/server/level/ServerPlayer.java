// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public final MinecraftServer server;
    public final List<Component> messages = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();

    public ServerPlayer(MinecraftServer server) { this.server = server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Only recorded here; Minecraft sends the message to the client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
