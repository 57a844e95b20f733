/*
 * Abstract entry point for enqueuing, replacing, cancelling, updating and querying background
 * work. getInstance returns the instance held by WorkManagerImpl. Subclasses implement the
 * list-based methods, and the final single-request methods wrap their one request in a list and
 * delegate to them.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import crypto.strings.StringDecoder;

public abstract class WorkManager {
    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public WorkManager() {
    }

    @NonNull
    public static WorkManager getInstance(@NonNull Context context) {
        WorkManager workManager = WorkManagerImpl.getInstance(context).getWorkManager();
        // A missing instance throws here rather than returning null, so callers never receive
        // null.
        if (workManager == null) {
            throw new IllegalStateException(StringDecoder.decode("PVCfPw"));
        }
        return workManager;
    }

    @NonNull
    public final WorkContinuation enqueueUniqueWork(
            @NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull OneTimeWorkRequest work) {
        // Collections.singletonList gives implementations an immutable one-element list, so
        // enqueueUniqueWorks must not modify it.
        return enqueueUniqueWorks(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Implementations receive the unique name, the policy for existing work under that name, and
     * the requests to enqueue.
     */
    @NonNull
    public abstract WorkContinuation enqueueUniqueWorks(
            @NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull List<OneTimeWorkRequest> work);

    @NonNull
    public final WorkContinuation enqueueWork(@NonNull OneTimeWorkRequest work) {
        // Uses the same single-item wrapping as enqueueUniqueWork, but without a unique name.
        return enqueueWorks(Collections.singletonList(work));
    }

    @NonNull
    public abstract WorkContinuation enqueueWorks(@NonNull List<OneTimeWorkRequest> work);

    @NonNull
    public abstract Operation<Void> cancelAllWork();

    @NonNull
    public abstract Operation<Void> cancelUniqueWork(@NonNull String uniqueWorkName);

    @NonNull
    public abstract Operation<Void> cancelAllWorkByTag(@NonNull String tag);

    @NonNull
    public abstract Operation<Void> cancelWorkById(@NonNull UUID id);

    @NonNull
    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public abstract Operation<Void> updateWork(@NonNull WorkSpec workSpec);

    @NonNull
    public abstract Operation<Void> updateWorkRequest(@NonNull WorkRequest request);

    @NonNull
    public abstract Operation<Void> updateWorkRequests(@NonNull List<WorkRequest> requests);

    /**
     * Periodic work has its own policy type and returns an Operation instead of a
     * WorkContinuation.
     */
    @NonNull
    public abstract Operation<Void> enqueueUniquePeriodicWork(
            @NonNull String uniqueWorkName, @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, @NonNull PeriodicWorkRequest work);

    @NonNull
    public final Operation<Void> replaceUniqueWork(
            @NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull OneTimeWorkRequest work) {
        // Unlike enqueueUniqueWork, this returns an Operation, not a WorkContinuation.
        return replaceUniqueWorks(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    @NonNull
    public abstract Operation<Void> replaceUniqueWorks(
            @NonNull String uniqueWorkName, @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull List<OneTimeWorkRequest> work);

    /**
     * Query results come back wrapped in an Operation holding the matching WorkInfo list.
     */
    @NonNull
    public abstract Operation<List<WorkInfo>> getWorkInfos(@NonNull WorkQuery query);

    @NonNull
    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public abstract Operation<Void> updateProgress(@NonNull String id, @NonNull ForegroundInfo foregroundInfo);

    @NonNull
    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public abstract Operation<Void> setProgressAsync(@NonNull UUID id, @NonNull androidx.work.b data);

}
