package im.getsocial.airx.schedulers;

import im.getsocial.airx.Scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only statics, so the shared schedulers live for the whole process.
 */
public final class Schedulers {

    /**
     * One cached pool for the whole process; its threads are daemons, so they never keep the
     * process alive.
     */
    private static final Scheduler IO = new ExecutorScheduler(Executors.newCachedThreadPool(new ThreadFactory() {
        // Numbers the threads, so their names are airx-io-1, airx-io-2 and so on.
        private final AtomicInteger _count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "airx-io-" + _count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }));

    private Schedulers() {
        // empty
    }

    /**
     * For blocking work such as network calls: each task may get a thread of its own.
     */
    public static Scheduler io() {
        return IO;
    }

    private static final class ExecutorScheduler extends Scheduler {
        private final ExecutorService _executorService;

        ExecutorScheduler(ExecutorService executorService) {
            _executorService = executorService;
        }

        @Override
        public void schedule(Runnable runnable) {
            // A cached pool does not queue: a task runs on an idle thread or on a new one, so the
            // number of threads has no bound.
            _executorService.execute(runnable);
        }
    }
}
