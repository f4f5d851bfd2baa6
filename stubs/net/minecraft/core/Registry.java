// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends LinkedHashMap<ResourceLocation, T> {
    public <V extends T> V register(ResourceLocation id, V value) {
        put(id, value);
        return value;
    }

    public ResourceLocation getKey(T value) {
        // Throws when the value is absent; Minecraft returns null.
        return entrySet().stream().filter(entry -> entry.getValue() == value).findFirst().orElseThrow().getKey();
    }
}
