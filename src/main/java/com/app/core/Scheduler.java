/*
 * Runs one-shot delayed tasks on a single static pool of five threads, which stays alive until
 * shutdown stops it.
 */
package com.app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Scheduler {

    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(5);

    public static void schedule(Runnable command, long delay, TimeUnit unit) {
        executor.schedule(command, delay, unit);
    }

    public static void shutdown() {
        // shutdownNow interrupts running tasks and drops those still waiting, and later schedule
        // calls are rejected.
        executor.shutdownNow();
    }
}
