package com.selnono.compat.minecolonies;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

/**
 * Colony events for KubeJS scripts. The group is registered by
 * {@link com.selnono.compat.kubejs.CCEKubeJSPlugin} only when MineColonies is present.
 */
public interface CCEColonyEvents {
    EventGroup GROUP = EventGroup.of("ColonyEvents");

    /**
     * Handlers are server-side only; scripts use these names, as in ColonyEvents.citizenJobChanged
     * and ColonyEvents.citizenSkillsRolled.
     */
    EventHandler CITIZEN_JOB_CHANGED = GROUP.server("citizenJobChanged", () -> CitizenJobChangedKubeEvent.class);
    EventHandler CITIZEN_SKILLS_ROLLED = GROUP.server("citizenSkillsRolled", () -> CitizenSkillsRolledKubeEvent.class);
}
