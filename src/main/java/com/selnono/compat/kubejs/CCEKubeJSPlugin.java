/*
 * Plugin hook that registers the colony event group with KubeJS only when MineColonies is loaded,
 * so scripts see that group only in that case.
 */
package com.selnono.compat.kubejs;

import com.selnono.compat.minecolonies.CCEColonyEvents;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

import net.neoforged.fml.ModList;

public class CCEKubeJSPlugin implements KubeJSPlugin {
    private static final String MINECOLONIES = "minecolonies";

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        if (!ModList.get().isLoaded(MINECOLONIES)) {
            return;
        }
        registry.register(CCEColonyEvents.GROUP);
    }
}
