// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): runs tasks on one worker thread.
package com.torvanix.b.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {

    private static final b INSTANCE = new b();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "torvanix-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static b a() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        worker.execute(task);
    }
}
