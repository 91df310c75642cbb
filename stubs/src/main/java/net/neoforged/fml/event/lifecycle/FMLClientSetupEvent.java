// Stand-in for FML's client setup event: queued work is handed to the loader.
package net.neoforged.fml.event.lifecycle;

import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
    private final Consumer<Runnable> workQueue;

    public FMLClientSetupEvent(Consumer<Runnable> workQueue) {
        this.workQueue = workQueue;
    }

    public void enqueueWork(Runnable work) {
        workQueue.accept(work);
    }
}
