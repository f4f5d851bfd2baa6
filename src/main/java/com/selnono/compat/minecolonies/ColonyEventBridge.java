package com.selnono.compat.minecolonies;

import com.minecolonies.api.IMinecoloniesAPI;
import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler;
import com.minecolonies.api.eventbus.events.colony.citizens.CitizenJobChangedModEvent;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

/**
 * Bridges MineColonies' own event bus and citizen skill rolls onto the KubeJS {@link CCEColonyEvents} group.
 * Active only when both MineColonies and KubeJS are loaded.
 */
public final class ColonyEventBridge {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MINECOLONIES = "minecolonies";
    private static final String KUBEJS = "kubejs";

    /**
     * Set only when both mods are loaded; onSkillsRolled is public and checks this, so its calls
     * do nothing when either mod is missing.
     */
    private static boolean enabled;

    private ColonyEventBridge() {
    }

    public static void register(IEventBus modEventBus) {
        if (!ModList.get().isLoaded(MINECOLONIES) || !ModList.get().isLoaded(KUBEJS)) {
            return;
        }

        enabled = true;
        // The MineColonies subscription happens during common setup.
        modEventBus.addListener(ColonyEventBridge::onCommonSetup);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // Deferred to the main thread after parallel setup rather than subscribing from the setup
        // event directly.
        event.enqueueWork(ColonyEventBridge::subscribe);
    }

    private static void subscribe() {
        // A failure is logged instead of thrown so it cannot stop loading; the job-changed event
        // then never fires.
        try {
            IMinecoloniesAPI.getInstance().getEventBus().subscribe(CitizenJobChangedModEvent.class, ColonyEventBridge::onJobChanged);
            LOGGER.info("[cce] subscribed to MineColonies' event bus; ColonyEvents.citizenJobChanged is live.");
        } catch (RuntimeException e) {
            LOGGER.warn("[cce] could not subscribe to MineColonies' event bus. ColonyEvents.citizenJobChanged will never fire.", e);
        }
    }

    private static void onJobChanged(CitizenJobChangedModEvent event) {
        // Skips building and posting the event when no script listens.
        if (!CCEColonyEvents.CITIZEN_JOB_CHANGED.hasListeners()) {
            return;
        }

        // Fail closed rather than cast-and-crash if MineColonies ever fires this for something other than a citizen.
        if (!(event.getCitizen() instanceof ICitizenData citizen)) {
            LOGGER.warn("[cce] CitizenJobChangedModEvent carried {}, not an ICitizenData; skipping.",
                    event.getCitizen() == null ? "null" : event.getCitizen().getClass().getName());
            return;
        }

        // A failing script handler is logged and swallowed so it cannot break MineColonies' job
        // change.
        try {
            CCEColonyEvents.CITIZEN_JOB_CHANGED.post(new CitizenJobChangedKubeEvent(citizen, event.getPreviousJob()));
        } catch (RuntimeException e) {
            LOGGER.warn("[cce] ColonyEvents.citizenJobChanged handler failed.", e);
        }
    }

    /**
     * Posts the skills-rolled event, but only if MineColonies and KubeJS were both present at boot and a listener
     * is registered.
     */
    public static void onSkillsRolled(ICitizenSkillHandler skillHandler) {
        // Both checks come first, so nothing is built or posted when the bridge is inactive or no
        // script listens.
        if (!enabled || !CCEColonyEvents.CITIZEN_SKILLS_ROLLED.hasListeners()) {
            return;
        }

        // A failing script handler is logged and swallowed rather than passed back to the caller.
        try {
            CCEColonyEvents.CITIZEN_SKILLS_ROLLED.post(new CitizenSkillsRolledKubeEvent(skillHandler));
        } catch (RuntimeException e) {
            LOGGER.warn("[cce] ColonyEvents.citizenSkillsRolled handler failed.", e);
        }
    }
}
