/*
 * Injects at each return of the citizen skill handler's init(int) and passes the handler to
 * ColonyEventBridge.onSkillsRolled, so the bridge sees skills only after init has finished setting
 * them.
 */
package com.selnono.mixin.minecolonies;

import com.selnono.compat.minecolonies.ColonyEventBridge;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenSkillHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CitizenSkillHandler.class, remap = false)
public abstract class CitizenSkillHandlerMixin {

    @Inject(method = "init(I)V", at = @At("RETURN"))
    private void cce$onSkillsRolled(int levelCap, CallbackInfo ci) {
        // Casting through Object is needed because the compiler types this as the mixin class,
        // while at runtime it is the target handler.
        ColonyEventBridge.onSkillsRolled((ICitizenSkillHandler) (Object) this);
    }
}
