/*
 * Runs the server side of move interactions, and registers nothing unless Cobblemon is loaded.
 * Each received payload must pass dimension, entity, ownership and move checks, then a per-player
 * cooldown stored in the player's persistent data. Only after that does apply change time of day
 * or overworld weather for the whole server.
 */
package com.selnono.compat.cobblemon;

import com.selnono.CCEConfig;
import com.selnono.compat.cobblemon.client.MoveInteractionWheel;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class MoveInteractions {
    /**
     * Key inside the player's "PlayerPersisted" compound that holds the overworld game time of the
     * last accepted interaction.
     */
    private static final String COOLDOWN_KEY = "cce_move_interaction_last_use";

    private MoveInteractions() {
    }

    public static void register(IEventBus modEventBus) {
        if (!ModList.get().isLoaded("cobblemon")) {
            return;
        }

        modEventBus.addListener(MoveInteractions::registerPayloads);
        // The wheel class touches client-only code, so its listener is added only on a client
        // dist.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(MoveInteractionWheel::onClientSetup);
        }
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Protocol version "1"; clients and servers must register the same version for the payload
        // to be accepted.
        event.registrar("1").playToServer(
                MoveInteractionPayload.TYPE, MoveInteractionPayload.STREAM_CODEC, MoveInteractions::handle);
    }

    /** Never trusts the client: the move, ownership, and cooldown are all checked again here. */
    private static void handle(MoveInteractionPayload payload, IPayloadContext context) {
        // Silently drops the request unless the sender is a server player in the overworld and the
        // UUID resolves to a Pokemon entity in that level.
        if (!(context.player() instanceof ServerPlayer player)
                || !player.level().dimension().equals(Level.OVERWORLD)
                || !(player.serverLevel().getEntity(payload.pokemonId()) instanceof PokemonEntity entity)) {
            return;
        }

        Pokemon pokemon = entity.getPokemon();
        if (!pokemon.belongsTo(player) || !payload.interaction().isKnownBy(pokemon)) {
            return;
        }

        CompoundTag persisted = player.getPersistentData().getCompound("PlayerPersisted");
        long now = player.server.overworld().getGameTime();
        // Converts seconds to ticks at 20 per second; the long literal keeps the product in long
        // arithmetic.
        long cooldownTicks = CCEConfig.MOVE_INTERACTION_COOLDOWN_SECONDS.getAsInt() * 20L;
        // Example: with a cooldown of 6000 ticks, last use at 1000 and now at 4000, the elapsed
        // time is 3000, which is under 6000, so 3000 ticks remain and the message shows "2m 30s".
        if (persisted.contains(COOLDOWN_KEY) && now - persisted.getLong(COOLDOWN_KEY) < cooldownTicks) {
            long remaining = cooldownTicks - (now - persisted.getLong(COOLDOWN_KEY));
            player.sendSystemMessage(Component.translatable(
                    "cce.message.interact.cooldown", formatTicks(remaining)));
            return;
        }

        persisted.putLong(COOLDOWN_KEY, now);
        // Puts the compound back so that a compound newly created by getCompound, when none
        // existed, is actually stored.
        player.getPersistentData().put("PlayerPersisted", persisted);

        apply(player.server, payload.interaction());
    }

    private static void apply(MinecraftServer server, MoveInteraction interaction) {
        ServerLevel overworld = server.overworld();
        switch (interaction) {
            case DAY -> {
                advanceTo(server, 1000L);
                // DAY also clears rain and thunder, with the clear spell length sampled from the
                // vanilla rain-delay range.
                overworld.setWeatherParameters(ServerLevel.RAIN_DELAY.sample(overworld.getRandom()), 0, false, false);
            }
            case NIGHT -> advanceTo(server, 13000L);
            case RAIN -> overworld.setWeatherParameters(0, ServerLevel.RAIN_DURATION.sample(overworld.getRandom()), true, false);
            case STORM -> overworld.setWeatherParameters(
                    0, ServerLevel.THUNDER_DURATION.sample(overworld.getRandom()), true, true);
        }
    }

    private static String formatTicks(long ticks) {
        // Rounds up to whole seconds, so 21 ticks shows as 2s and any positive remainder shows at
        // least 1s.
        long seconds = (ticks + 19) / 20;
        long minutes = seconds / 60;
        return minutes > 0 ? minutes + "m " + (seconds % 60) + "s" : seconds + "s";
    }

    /** Jumps forward to the next occurrence of the time of day in every level; never rewinds. */
    private static void advanceTo(MinecraftServer server, long timeOfDay) {
        for (ServerLevel level : server.getAllLevels()) {
            long time = level.getDayTime();
            // Takes the start of the current day and adds the target. Example for night: at time
            // 25000 this gives 24000 + 13000 = 37000, which is kept; at 38000 it also gives 37000,
            // which is not ahead, so the result becomes 61000.
            long next = time - Math.floorMod(time, 24000L) + timeOfDay;
            if (next <= time) {
                next += 24000L;
            }
            level.setDayTime(next);
        }
    }
}
