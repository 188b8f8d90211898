// Stand-in for the video player SDK's task runner com.draralio.sdk.common.executor.handler.YLCoroutineScope.
// BACKGROUND tasks run one after another on a daemon worker thread.
package com.draralio.sdk.common.executor.handler;

import com.draralio.sdk.common.executor.Dispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class YLCoroutineScope {
    public static final YLCoroutineScope instance = new YLCoroutineScope();

    private final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "yl-background");
        thread.setDaemon(true);
        return thread;
    });

    private YLCoroutineScope() {
    }

    public void execute(Dispatcher dispatcher, Runnable task) {
        background.execute(task);
    }
}
