/*
 * Replaces every 18.0 constant in the aggression calculator's getIntimidateCoefficient with twice
 * the configured intimidation radius.
 */
package com.selnono.mixin.fightorflight;

import com.selnono.CCEConfig;

import me.rufia.fightorflight.utils.FOFAggressionCalculator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = FOFAggressionCalculator.class, remap = false)
public abstract class FOFAggressionCalculatorMixin {

    @ModifyConstant(method = "getIntimidateCoefficient", constant = @Constant(doubleValue = 18.0))
    private static double cce$intimidationBoxSize(double original) {
        // The config is read on each call, so a radius of 9 gives back the original 18.0.
        return CCEConfig.INTIMIDATION_RADIUS.get() * 2.0;
    }
}
