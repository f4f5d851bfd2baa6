// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Set by Start.load, not discovered as FML does.
     */
    public Set<String> mods = Set.of();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
