// Stand-in for Minecraft's ShapedRecipePattern.
package net.minecraft.world.item.crafting;

import com.google.gson.Gson;
import com.mojang.serialization.MapCodec;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Keeps raw rows and key unresolved and unchecked, unlike Minecraft's.
 */
public record ShapedRecipePattern(List<String> pattern, Map<Character, Map<String, String>> key) {
    private static final Gson GSON = new Gson();
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = json -> GSON.fromJson(json, ShapedRecipePattern.class);
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of(
            (buffer, pattern) -> buffer.writeUtf(GSON.toJson(pattern)), buffer -> GSON.fromJson(buffer.readUtf(), ShapedRecipePattern.class));
}
