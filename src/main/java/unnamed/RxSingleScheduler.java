/*
 * Keeps one ScheduledExecutorService in an atomic reference and sends direct tasks, periodic tasks
 * and worker tasks to it. shutdown swaps in a sentinel executor that is already shut down and
 * stops the old one; start installs a fresh executor only while the sentinel is present. Tasks
 * submitted while the sentinel is in place are rejected, reported to RxJavaPlugins.onError and
 * answered with an empty disposable. Each worker captures the executor current when it is created,
 * so a worker made before a shutdown keeps the stopped executor.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that runs direct tasks and all its workers on one shared single-threaded executor.
 */
public final class RxSingleScheduler extends Scheduler {

    public static final String THREAD_NAME_PREFIX = "RxSingleScheduler";
    /**
     * This system property is read once, at class load, to set the thread priority.
     */
    public static final String PRIORITY_KEY = "rx2.single-priority";

    public static final RxThreadFactory SINGLE_THREAD_FACTORY;

    public final ThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor;
    
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;

    static {
        
        // A zero-thread pool is shut down at once and serves only as the stopped-state marker,
        // compared by identity.
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();
        
        // The priority is clamped to Thread.MIN_PRIORITY..MAX_PRIORITY (1..10), so a property of
        // 15 gives 10, 0 gives 1, and an absent one gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger(PRIORITY_KEY, Thread.NORM_PRIORITY)));
        SINGLE_THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority, true);
    }

    public RxSingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    public RxSingleScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<ScheduledExecutorService>();
        this.threadFactory = threadFactory;
        // The executor is created eagerly, so a new scheduler works without calling start.
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        return SchedulerPoolFactory.create(factory);
    }

    @Override
    public void start() {
        // A live executor is left alone. Otherwise at most one spare is created and installed by
        // compare-and-set. If another thread installs one first, the loop sees it and shuts the
        // spare down.
        ScheduledExecutorService next = null;
        for (;;) {
            ScheduledExecutorService current = executor.get();
            if (current != SHUTDOWN_EXECUTOR) {
                if (next != null) {
                    next.shutdown();
                }
                return;
            }
            if (next == null) {
                next = createExecutor(threadFactory);
            }
            if (executor.compareAndSet(current, next)) {
                return;
            }
        }
    }

    @Override
    public void shutdown() {
        ScheduledExecutorService current = executor.get();
        // With getAndSet, only one of several racing callers receives the live executor and calls
        // shutdownNow on it.
        if (current != SHUTDOWN_EXECUTOR) {
            current = executor.getAndSet(SHUTDOWN_EXECUTOR);
            if (current != SHUTDOWN_EXECUTOR) {
                current.shutdownNow();
            }
        }
    }
    
    @Override
    @NonNull
    public Worker createWorker() {
        // The worker is bound to the executor current now; after a shutdown that is the sentinel,
        // so the worker's tasks are rejected.
        return new SingleWorker(executor.get());
    }
    
    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future f;
            // A delay of zero or less runs the task as soon as possible through submit instead of
            // schedule.
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            // The Future is stored in the task so that disposing the returned task can cancel it.
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
        return task;
    }
    
    @Override
    @NonNull
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, so
        // such periods go to InstantPeriodicTask, which is handed the executor and records its
        // first Future through setFirst.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(decoratedRun, exec);

            try {
                Future f;
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicWrapper);
                } else {
                    f = exec.schedule(periodicWrapper, initialDelay, unit);
                }
                periodicWrapper.setFirst(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return periodicWrapper;
        }
        ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
        try {
            Future f = executor.get().scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
        return task;
    }

    public static final class SingleWorker extends Worker {
        public final CompositeDisposable tasks;
        public final ScheduledExecutorService executor;
        
        /**
         * The field is volatile so that a dispose on one thread is seen by schedule calls on
         * another.
         */
        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public void dispose() {
            // Disposing the worker cancels every task still tracked in tasks.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action, long delayTime, @NonNull TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            // Each run is tracked in tasks so that disposing the worker cancels it.
            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, tasks);
            tasks.add(run);

            try {
                Future<?> f;
                if (delayTime <= 0) {
                    // The Callable cast selects the submit and schedule overloads that take a
                    // Callable.
                    f = executor.submit((Callable<Object>)run);
                } else {
                    f = executor.schedule((Callable<Object>)run, delayTime, unit);
                }
                run.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejected task disposes the whole worker, so its later schedule calls return
                // the empty disposable at once.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return run;
        }
    }
}
