/*
 * Background work on one shared fixed-size thread pool, with helpers to run code on the main
 * thread through a main-looper Handler. The pool has as many threads as CPUs but never fewer than
 * 5, with a queue of 128 waiting tasks. Once all threads are busy and the queue is full, the
 * executor's default policy rejects new tasks with an exception.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 CPUs give 5 threads and 8 CPUs give 8.
     */
    public static final int MAX_POOL_SIZE = Math.max(CPU_COUNT, 5);
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_POOL_SIZE, MAX_POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128));
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        // Already on the main thread, the task runs synchronously before this returns; otherwise
        // it runs later on a main-loop pass.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void executeThenPostToMain(Runnable task) {
        // The pool thread only posts the task, so the task itself always runs on the main thread,
        // after any queued pool work.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(task);
            }
        });
    }
}
