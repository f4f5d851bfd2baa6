/*
 * Declares the mod's common config values on one shared builder and freezes them into SPEC, which
 * the mod constructor registers; the cooldown is read by the move-interaction handler.
 */
package com.selnono;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CCEConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Ranges from 0 to 86400 with a default of 300; the handler multiplies it by 20 to get ticks,
     * so 0 disables the cooldown.
     */
    public static final ModConfigSpec.IntValue MOVE_INTERACTION_COOLDOWN_SECONDS = BUILDER
            .comment("Seconds a player waits between Pokemon time and weather interactions")
            .defineInRange("moveInteractionCooldownSeconds", 300, 0, 86400);

    public static final ModConfigSpec.DoubleValue INTIMIDATION_RADIUS = BUILDER
            .comment("Blocks around a wild Pokemon that a Pokemon with an aggro-reducing ability calms it from "
                    + "(Fight or Flight's own is 9)")
            .defineInRange("intimidationRadius", 18.0, 1.0, 64.0);

    /**
     * Must stay below every define call, because static fields initialize in textual order and
     * build only captures values defined so far.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private CCEConfig() {
    }
}
