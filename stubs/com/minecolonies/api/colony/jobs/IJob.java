// Stand-in for MineColonies' IJob.
package com.minecolonies.api.colony.jobs;

public interface IJob<A> {
    com.minecolonies.api.colony.jobs.registry.JobEntry getJobRegistryEntry();
}
