// Stand-in for FML's ParallelDispatchEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

public abstract class ParallelDispatchEvent extends net.neoforged.bus.api.Event {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * Only queues; Start.load runs the queue.
     */
    public void enqueueWork(Runnable work) { this.work.add(work); }
}
