// Stand-in for MineColonies' CitizenJobChangedModEvent.
package com.minecolonies.api.eventbus.events.colony.citizens;

import com.minecolonies.api.colony.jobs.registry.JobEntry;

public record CitizenJobChangedModEvent(Object getCitizen, JobEntry getPreviousJob) {
}
