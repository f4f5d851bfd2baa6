package com.selnono.compat.minecolonies;

import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler;

import dev.latvian.mods.kubejs.event.KubeEvent;

/** A citizen's skills being rolled, exposing the skill handler to scripts. */
public class CitizenSkillsRolledKubeEvent implements KubeEvent {
    /**
     * Scripts get the handler object itself, so changes made through it reach the handler passed
     * in.
     */
    private final ICitizenSkillHandler skillHandler;

    CitizenSkillsRolledKubeEvent(ICitizenSkillHandler skillHandler) {
        this.skillHandler = skillHandler;
    }

    public ICitizenSkillHandler getSkillHandler() {
        return this.skillHandler;
    }
}
