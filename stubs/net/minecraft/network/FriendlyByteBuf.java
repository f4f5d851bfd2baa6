// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    /**
     * Prefixes a plain int length; Minecraft writes a VarInt and enforces a length limit.
     */
    public void writeUtf(String value) {
        writeInt(ByteBufUtil.utf8Bytes(value));
        writeCharSequence(value, StandardCharsets.UTF_8);
    }

    public String readUtf() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

    public void writeEnum(Enum<?> value) { writeInt(value.ordinal()); }

    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
