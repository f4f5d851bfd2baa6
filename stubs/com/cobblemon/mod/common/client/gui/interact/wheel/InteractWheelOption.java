// Stand-in for Cobblemon's InteractWheelOption.
package com.cobblemon.mod.common.client.gui.interact.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.minecraft.resources.ResourceLocation;

public record InteractWheelOption(ResourceLocation iconResource, ResourceLocation secondaryIconResource, boolean enabled,
        String tooltipText, Function0<Object> colour, Function0<Unit> onPress) {
}
