/*
 * Mod entry point. It registers the common config spec, then passes the mod event bus to the
 * recipe serializer, colony bridge and move interaction setups; the last two return early when
 * their required mods are absent.
 */
package com.selnono;

import com.selnono.compat.cobblemon.MoveInteractions;
import com.selnono.compat.minecolonies.ColonyEventBridge;
import com.selnono.recipe.CCERecipeSerializers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("cce")
public class CobblemonConquestEssentials {
    public CobblemonConquestEssentials(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, CCEConfig.SPEC);

        CCERecipeSerializers.register(modEventBus);
        ColonyEventBridge.register(modEventBus);
        MoveInteractions.register(modEventBus);
    }
}
