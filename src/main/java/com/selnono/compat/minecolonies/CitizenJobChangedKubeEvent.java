package com.selnono.compat.minecolonies;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.colony.jobs.registry.JobEntry;

import dev.latvian.mods.kubejs.event.KubeEvent;

import javax.annotation.Nullable;

/** A citizen's job changing, wrapping MineColonies' {@code CitizenJobChangedModEvent}. */
public class CitizenJobChangedKubeEvent implements KubeEvent {
    private final ICitizenData citizen;
    @Nullable
    private final String previousJob;
    @Nullable
    private final String job;

    /**
     * Both keys are captured here, so the current job is read when the event is built, not when a
     * script reads it.
     */
    CitizenJobChangedKubeEvent(ICitizenData citizen, @Nullable JobEntry previousJobEntry) {
        this.citizen = citizen;
        this.previousJob = key(previousJobEntry);
        this.job = currentJobKey(citizen);
    }

    @Nullable
    private static String key(@Nullable JobEntry entry) {
        // A missing entry and an entry without a key both give null.
        return entry == null || entry.getKey() == null ? null : entry.getKey().toString();
    }

    @Nullable
    private static String currentJobKey(ICitizenData citizen) {
        IJob<?> current = citizen.getJob();
        return current == null ? null : key(current.getJobRegistryEntry());
    }

    public ICitizenData getCitizen() {
        return this.citizen;
    }

    /** Registry key of the previous job (e.g. {@code "minecolonies:farmer"}), or {@code null} if they had no job. */
    @Nullable
    public String getPreviousJob() {
        return this.previousJob;
    }

    /** Registry key of the job now held, or {@code null} if they have none. */
    @Nullable
    public String getJob() {
        return this.job;
    }
}
