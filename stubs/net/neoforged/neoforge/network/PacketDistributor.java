// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload) {
        // Runs the server handler in-process with the local player; nothing is sent.
        PayloadRegistrar.SERVERBOUND.get(payload.type().id()).accept(payload, Minecraft.getInstance().player);
    }
}
