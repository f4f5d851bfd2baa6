/*
 * Client hook for Cobblemon's interaction wheel. It acts only in the overworld, matches the
 * clicked Pokemon against the local party's sent-out entities, and adds one option per interaction
 * that Pokemon knows. Picking an option sends a MoveInteractionPayload and closes the screen,
 * leaving the server to repeat every check.
 */
package com.selnono.compat.cobblemon.client;

import com.selnono.compat.cobblemon.MoveInteraction;
import com.selnono.compat.cobblemon.MoveInteractionPayload;
import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Adds an interaction wheel option for each interaction whose move the party Pokemon knows. */
public final class MoveInteractionWheel {
    private MoveInteractionWheel() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // Subscribes inside enqueueWork, so the Cobblemon subscription runs on the main thread
        // after parallel setup.
        event.enqueueWork(() -> CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.subscribe(Priority.NORMAL, MoveInteractionWheel::addOptions));
    }

    private static void addOptions(PokemonInteractionGUICreationEvent event) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null || !level.dimension().equals(Level.OVERWORLD)) {
            return;
        }

        Pokemon pokemon = null;
        // Only a party slot whose entity is out and carries the event's UUID qualifies, so a
        // Pokemon not in the local party gets no options.
        for (Pokemon slot : CobblemonClient.INSTANCE.getStorage().getParty().getSlots()) {
            PokemonEntity entity = slot == null ? null : slot.getEntity();
            if (entity != null && entity.getUUID().equals(event.getPokemonID())) {
                pokemon = slot;
                break;
            }
        }
        if (pokemon == null) {
            return;
        }

        for (MoveInteraction interaction : MoveInteraction.values()) {
            if (interaction.isKnownBy(pokemon)) {
                // These checks only decide which options appear; the server checks ownership and
                // move again on receipt.
                event.addFillingOption(new InteractWheelOption(
                        interaction.icon(), null, true, interaction.tooltip(), () -> null, () -> {
                            PacketDistributor.sendToServer(new MoveInteractionPayload(event.getPokemonID(), interaction));
                            Minecraft.getInstance().setScreen(null);
                            return Unit.INSTANCE;
                        }));
            }
        }
    }
}
