/*
 * Tracks and runs work items in one process. startWorkInternal reads a WorkSpec and its
 * prerequisites in one database transaction, builds a WorkerWrapper, records it in enqueuedWorkMap
 * and workRunIdMap under lock, then dispatches it outside the lock. When the wrapper's future
 * completes, ExecutionCompletionRunnable calls onStateChanged, which drops the entry and notifies
 * outerListeners. startForeground moves an entry into foregroundWorkMap, takes a wake lock and
 * starts the foreground service; the stop and cancel paths remove entries and interrupt wrappers,
 * and stopForegroundService releases the service and wake lock once no foreground work remains.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import crypto.StringDecoder;

@VisibilityScope(VisibilityScope.Scope.PROCESS)
public class WorkProcessor implements StateListener, ForegroundProcessor {
    /**
     * Work promoted by startForeground, keyed by workSpecId; since startForeground removes the id
     * from enqueuedWorkMap first, an id sits in at most one of the two maps.
     */
    public Map<String, WorkerWrapper> foregroundWorkMap;
    public Context appContext;
    public Configuration configuration;
    /**
     * Non-null exactly while a wake lock is held; created on the first startForeground and
     * released and cleared in stopForegroundService.
     */
    @Nullable2
    public PowerManager.WakeLock foregroundLock;
    public ExecutorProvider2 workTaskExecutor;
    /**
     * Start tokens for the current run of each workSpecId; tokens in one set share a generation,
     * because startWorkInternal adds a token to an existing set only when its generation matches.
     */
    public Map<String, Set<StartStopToken>> workRunIdMap;
    public WorkDatabase workDatabase;
    /**
     * Started work not in the foreground; onStateChanged removes an entry only when the reported
     * generation matches.
     */
    public Map<String, WorkerWrapper> enqueuedWorkMap;
    public static final String TAG  = StringDecoder.decode("PVCHtK");
    /**
     * Monitor guarding every collection and foregroundLock here; it is reentrant, which calls like
     * isEnqueued from inside startWorkInternal's synchronized block rely on.
     */
    public final Object lock;
    /**
     * Called in order of addition, while lock is held, on each onStateChanged.
     */
    public final List<StateListener> outerListeners;
    public static final String FULL_TAG = Logger.tagWithPrefix(StringDecoder.decode("PVCHt4"));
    /**
     * Handed to each WorkerWrapper builder.
     */
    public List<PolicyLimits> schedulers;
    /**
     * Ids are added by cancelWork and never removed in this class, so isCancelled stays true for
     * an id for the processor's lifetime.
     */
    public Set<String> cancelledIds;

    public WorkProcessor(
            @NonNull Context appContext,
            @NonNull Configuration configuration,
            @NonNull ExecutorProvider2 workTaskExecutor,
            @NonNull WorkDatabase workDatabase,
            @NonNull List<PolicyLimits> schedulers) {

        this.appContext = appContext;
        this.configuration = configuration;
        this.workTaskExecutor = workTaskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorkMap = new HashMap<>();
        this.foregroundWorkMap = new HashMap<>();
        this.schedulers = schedulers;
        this.cancelledIds = new HashSet<>();
        this.outerListeners = new ArrayList<>();
        this.foregroundLock = null;
        this.lock = new Object();
        this.workRunIdMap = new HashMap<>();
    }

    @Override
    public void startForeground(@NonNull String workSpecId,
                                @NonNull ForegroundInfo foregroundInfo) {

        synchronized (lock) {
            Logger.get();
            // Removal, not get: the wrapper leaves enqueuedWorkMap as it enters foregroundWorkMap.
            // An id that is not enqueued makes this a no-op.
            WorkerWrapper workWrapper = enqueuedWorkMap.remove(workSpecId);
            if (workWrapper != null) {
                // One wake lock covers all foreground work; it is taken only for the first item
                // and released when the last one leaves.
                if (foregroundLock == null) {
                    PowerManager.WakeLock lock = WakeLocks.newWakeLock(appContext, "ProcessorForegroundLck");
                    foregroundLock = lock;
                    lock.acquire();
                }
                foregroundWorkMap.put(workSpecId, workWrapper);
                Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
                        appContext,
                        workWrapper.getWorkGenerationalId(),
                        foregroundInfo);
                // Starts the foreground service with the wrapper's generational id and the
                // caller's ForegroundInfo.
                appContext.startForegroundService(startIntent);
            }
        }
    }

    @Override
    public void stopForeground(@NonNull String workSpecId) {
        synchronized (lock) {
            foregroundWorkMap.remove(workSpecId);
            // Stops the service only if this was the last foreground item; calling it while
            // holding lock works because the monitor is reentrant.
            stopForegroundService();
        }
    }

    @Override
    public boolean isForeground(@NonNull String workSpecId) {
        synchronized (lock) {
            return foregroundWorkMap.containsKey(workSpecId);
        }
    }

    @Override
    public void onStateChanged(@NonNull final WorkGenerationalId id, boolean needsReschedule) {
        synchronized (lock) {
            WorkerWrapper wrapper = enqueuedWorkMap.get(id.workSpecId);
            // The generation check keeps a late completion of an older run from removing a newer
            // run under the same workSpecId: generation 1 finishing after generation 2 started
            // leaves generation 2 in place.
            if (wrapper != null
                    && id.equals(wrapper.getWorkGenerationalId())) {
                enqueuedWorkMap.remove(id.workSpecId);
            }
            Logger.get();
            // Listeners run while lock is held, so they see the map update already applied, and a
            // slow listener blocks every other method here.
            for (StateListener as : outerListeners) {
                as.onStateChanged(id, needsReschedule);
            }
        }
    }

    /**
     * Adds a {@link StateListener} to listen to {@link WorkSpec} execution statuses.
     *
     * @param executionListener The {@link StateListener} to add
     */
    public void addExecutionListener(@NonNull StateListener executionListener) {
        synchronized (lock) {
            // Duplicates are allowed; a listener added twice is called twice per event.
            outerListeners.add(executionListener);
        }
    }

    @Nullable2
    public WorkSpec getRunningWork(@NonNull String workSpecId) {
        synchronized (lock) {
            // Foreground is checked first, then enqueued; null when the id is in neither.
            WorkerWrapper wrapper = foregroundWorkMap.get(workSpecId);
            if (wrapper == null) {
                wrapper = enqueuedWorkMap.get(workSpecId);
            }
            return (wrapper == null ? null : wrapper.getWorkSpec());
        }
    }

    /**
     * @return {@code true} if there is {@link WorkSpec}s being executed.
     */
    public boolean hasActiveWork() {
        synchronized (lock) {
            return !(enqueuedWorkMap.isEmpty() && foregroundWorkMap.isEmpty());
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id
     * @return {@code true} when there is a cancellation request
     */
    public boolean isCancelled(@NonNull String workSpecId) {
        synchronized (lock) {
            return cancelledIds.contains(workSpecId);
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id
     * @return {@code true} when there is active work for the provided {@link WorkSpec} id
     */
    public boolean isEnqueued(@NonNull String workSpecId) {
        synchronized (lock) {
            return enqueuedWorkMap.containsKey(workSpecId) || foregroundWorkMap.containsKey(workSpecId);
        }
    }

    public void removeExecutionListener(@NonNull StateListener executionListener) {
        synchronized (lock) {
            // Removes only the first occurrence if the listener was added more than once.
            outerListeners.remove(executionListener);
        }
    }

    public final void postExecutionCompletion(@NonNull final WorkGenerationalId id,
                                         boolean needsReschedule) {
        // Runs onStateChanged later on the task executor, so the caller returns before any
        // listener is notified.
        workTaskExecutor.getExecutor().execute(() -> onStateChanged(id, needsReschedule));
    }


    /**
     * @param id The {@link StartStopToken}
     * @return {@code true} if the {@code workSpecId} was submitted for processing.
     */
    public boolean startWork(@NonNull StartStopToken id) {
        // No runtime extras, so the builder keeps its own default.
        return startWorkInternal(id, null);
    }

    public boolean startWorkInternal(
            @NonNull StartStopToken startStopToken,
            @Nullable2 WorkerParameters.RuntimeExtras runtimeExtras) {

        WorkGenerationalId id = startStopToken.id;
        final String workSpecId = id.workSpecId;
        final List<String> prerequisitesList = new ArrayList<>();
        // Prerequisites and spec come from one transaction, so both reflect the same database
        // state; the lambda fills prerequisitesList as a side effect.
        WorkSpec work = workDatabase.runInTransaction(() -> {
            prerequisitesList.addAll(workDatabase.dependencyDao()
                    .getPrerequisites(workSpecId));
            return workDatabase.workSpecDao().getWorkSpec(workSpecId);
        });

        // A spec missing from the database still produces a completion event with needsReschedule
        // false, so listeners hear about the id.
        if (work == null) {
            Logger.get();
            postExecutionCompletion(id, false);
            return false;
        }

        WorkerWrapper workWrapper;
        synchronized (lock) {
            // Already running: a token of the same generation joins the existing run and nothing
            // new starts, while a different generation is reported complete and dropped; both
            // return false. This needs a non-empty set in workRunIdMap for every id in either map,
            // which the registration below and the paired removals elsewhere keep.
            if (isEnqueued(workSpecId)) {
                Set<StartStopToken> set = workRunIdMap.get(workSpecId);
                StartStopToken existing = set.iterator().next();
                if (existing.id.generation == id.generation) {
                    set.add(startStopToken);
                    Logger.get();
                } else {
                    postExecutionCompletion(id, false);
                }
                return false;
            }
            // The stored spec's generation differs from the token's; for example token generation
            // 3 against stored generation 4 is reported complete and not run.
            if (work.generation != id.generation) {
                postExecutionCompletion(id, false);
                return false;
            }

            WorkerWrapper.Builder builder =
                    new WorkerWrapper.Builder(
                            appContext,
                            configuration,
                            workTaskExecutor,
                            this,
                            workDatabase,
                            work,
                            prerequisitesList);
            builder.schedulers = schedulers;
            if (runtimeExtras != null) {
                builder.runtimeExtras = runtimeExtras;
            }
            workWrapper = new WorkerWrapper(builder);
            ListenableFuture future = workWrapper.future;
            // Completion is delivered by ExecutionCompletionRunnable on the task executor, which
            // calls onStateChanged with this token's id.
            future.addListener(
                    new ExecutionCompletionRunnable(
                            this, startStopToken.id, future),
                    workTaskExecutor.getExecutor());
            // The wrapper and its single-token set are written together under lock, keeping the
            // invariant the already-running branch relies on.
            enqueuedWorkMap.put(workSpecId, workWrapper);
            Set<StartStopToken> set = new HashSet<>();
            set.add(startStopToken);
            workRunIdMap.put(workSpecId, set);
        }
        // Dispatch happens after the synchronized block, so the dispatcher call does not hold
        // lock.
        workTaskExecutor.getDispatcher().execute(workWrapper);
        Logger.get();
        return true;
    }

    /**
     * Cancels enqueued or in-progress work
     *
     * @param workSpecId The {@link WorkSpec} id
     * @return {@code true} if there was work that was cancelled
     */
    public boolean cancelWork(@NonNull String workSpecId) {
        WorkerWrapper wrapper;
        boolean interrupted;
        synchronized (lock) {
            Logger.get();
            // The id is marked cancelled even when nothing is running for it.
            cancelledIds.add(workSpecId);
            // interrupted records whether a foreground entry was removed, which decides whether
            // the service may need stopping afterwards.
            wrapper = foregroundWorkMap.remove(workSpecId);
            interrupted = wrapper != null;
            if (wrapper == null) {
                wrapper = enqueuedWorkMap.remove(workSpecId);
            }
            if (wrapper != null) {
                // Run tokens are dropped only when a wrapper was found.
                workRunIdMap.remove(workSpecId);
            }
        }
        // The interrupt runs outside lock; the result is false when neither map held the id.
        boolean success = cleanUpWorker(workSpecId, wrapper);
        if (interrupted) {
            // stopForegroundService itself checks that no foreground work remains before stopping
            // anything.
            stopForegroundService();
        }
        return success;
    }

    public final void stopForegroundService() {
        synchronized (lock) {
            if (!foregroundWorkMap.isEmpty()) {
                return; // Don't stop service if any work is in the foreground
            }
            Intent intent = SystemForegroundDispatcher.createStopForegroundIntent(appContext);
            try {
                // Any Throwable from startService is caught and logged, so the wake lock below is
                // still released.
                appContext.startService(intent);
            } catch (Throwable throwable) {
                Logger.get();
            }

            // Release lock if set
            if (foregroundLock != null) {
                foregroundLock.release();
                // Cleared so the next startForeground creates and acquires a fresh wake lock.
                foregroundLock = null;
            }
        }
    }

    /**
     * @param id The {@link StartStopToken} that needs to be stopped.
     * @return {@code true} if the work was stopped
     */
    public boolean stopForegroundWork(@NonNull StartStopToken id) {
        String workSpecId = id.id.workSpecId;
        WorkerWrapper wrapper;
        synchronized (lock) {
            Logger.get();
            // Only foreground entries are affected; an id that is merely enqueued returns false
            // and keeps running. Any token with this workSpecId stops the run, since the token is
            // not checked against workRunIdMap.
            wrapper = foregroundWorkMap.remove(workSpecId);
            if (wrapper != null) {
                workRunIdMap.remove(workSpecId);
            }
        }
        return cleanUpWorker(workSpecId, wrapper);
    }

    /**
     * Stops enqueued background work if it was started with the given token.
     *
     * @param runId The {@link StartStopToken} that needs to be stopped.
     * @return {@code true} if the work was stopped
     */
    public boolean stopWithRunId(@NonNull StartStopToken runId) {
        String workSpecId = runId.id.workSpecId;
        WorkerWrapper wrapper;
        synchronized (lock) {
            // Only background entries: foreground work under the same id returns false here.
            wrapper = enqueuedWorkMap.get(workSpecId);
            if (wrapper == null) {
                Logger.get();
                return false;
            }

            Set<StartStopToken> set = workRunIdMap.get(workSpecId);
            // The token must be among those recorded for the current run, compared by
            // StartStopToken equality; any other token leaves the work running.
            if (set != null && set.contains(runId)) {
                Logger.get();
                // Dropping the whole set ends the run for every token that joined it, not just
                // runId.
                enqueuedWorkMap.remove(workSpecId);
                workRunIdMap.remove(workSpecId);
            } else {
                return false;
            }
        }
        return cleanUpWorker(workSpecId, wrapper);
    }

    /**
     * Interrupts the given {@link WorkerWrapper}, if any.
     *
     * @param workSpecId The {@link WorkSpec} id
     * @param wrapper    The {@link WorkerWrapper} instance
     * @return {@code true} if the worker was interrupted
     */
    public static boolean cleanUpWorker(@NonNull String workSpecId, @Nullable2 WorkerWrapper wrapper) {
        // Static and lock-free: each caller removes the wrapper from the maps under lock first,
        // then interrupts here outside the lock.
        if (wrapper != null) {
            wrapper.interrupt();
            Logger.get();
            return true;
        }
        Logger.get();
        return false;
    }

    /**
     * A {@link Runnable} that calls {@link WorkProcessor#onStateChanged(WorkGenerationalId,
     * boolean)} when the {@code future} is complete.
     */
    public static class ExecutionCompletionRunnable implements Runnable {

        @NonNull
        public ResultFuture<Boolean> future;
        @NonNull
        public StateListener listener;
        @NonNull
        public final WorkGenerationalId workGenerationalId;

        public ExecutionCompletionRunnable(
                @NonNull StateListener executionListener,
                @NonNull WorkGenerationalId workGenerationalId,
                @NonNull ResultFuture<Boolean> future) {
            this.listener = executionListener;
            this.workGenerationalId = workGenerationalId;
            this.future = future;
        }

        @Override
        public void run() {
            boolean needsReschedule;
            try {
                needsReschedule = future.get();
            } catch (InterruptedException | ExecutionException exception) {
                // A failed or interrupted wait counts as needsReschedule true.
                needsReschedule = true;
            }
            // The listener is the processor from startWorkInternal, so this lands in
            // onStateChanged, which takes lock.
            listener.onStateChanged(workGenerationalId, needsReschedule);
        }
    }
}
