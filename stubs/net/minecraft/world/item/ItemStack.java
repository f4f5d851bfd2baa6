// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

/**
 * A record, so two stacks are equal when item and count match, unlike Minecraft's mutable
 * ItemStack class.
 */
public record ItemStack(Item item, int count) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    public static final Codec<ItemStack> CODEC = json -> {
        JsonObject stack = json.getAsJsonObject();
        return of(stack.get("id").getAsString(), stack.has("count") ? stack.get("count").getAsInt() : 1);
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buffer, stack) -> {
        buffer.writeUtf(ITEM.getKey(stack.item).toString());
        buffer.writeInt(stack.count);
    }, buffer -> of(buffer.readUtf(), buffer.readInt()));

    private static ItemStack of(String id, int count) {
        return new ItemStack(Objects.requireNonNull(ITEM.get(ResourceLocation.parse(id)), id), count);
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
}
