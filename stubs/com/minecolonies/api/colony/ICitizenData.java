// Stand-in for MineColonies' ICitizenData.
package com.minecolonies.api.colony;

public interface ICitizenData {
    com.minecolonies.api.colony.jobs.IJob<?> getJob();
}
