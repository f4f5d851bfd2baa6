// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    private final HashMap<String, Object> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }

    public long getLong(String key) { return tags.get(key) instanceof Long value ? value : 0; }

    public void putLong(String key, long value) { tags.put(key, value); }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public void put(String key, CompoundTag tag) { tags.put(key, tag); }
}
