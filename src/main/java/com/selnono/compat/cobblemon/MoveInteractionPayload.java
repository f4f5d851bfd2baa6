/*
 * Carries a client's request to use one interaction with one Pokemon entity, identified by UUID,
 * to the server. The TYPE id and STREAM_CODEC declared here are used both when the handler is
 * registered and when the client sends.
 */
package com.selnono.compat.cobblemon;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.codec.NeoForgeStreamCodecs;

public record MoveInteractionPayload(UUID pokemonId, MoveInteraction interaction) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<MoveInteractionPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("cce", "move_interaction"));

    /**
     * Writes the UUID, then the enum through NeoForge's enum codec, so client and server must
     * share the same MoveInteraction constants to decode alike.
     */
    public static final StreamCodec<FriendlyByteBuf, MoveInteractionPayload> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, MoveInteractionPayload::pokemonId,
            NeoForgeStreamCodecs.enumCodec(MoveInteraction.class), MoveInteractionPayload::interaction,
            MoveInteractionPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
