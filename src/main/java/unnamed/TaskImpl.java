/*
 * A Task that is completed from outside through setResult, setException, the trySet methods or
 * trySetCanceled. Every listener and continuation is wrapped in an entry object and added to
 * listenerQueue. The queue is flushed when the task completes and again each time an entry is
 * added after completion. The fields complete, exception and result are written only while holding
 * lock, so the task completes at most once: a second attempt makes the set methods throw
 * DuplicateTaskCompletionException and makes the trySet methods return false. Continuation methods
 * return a new TaskImpl that the queued entry carries.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import protection.strings.StringDecoder;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Every registration method adds its entry here, and every completion path calls flush(this)
     * on it.
     */
    public final ListenerQueue listenerQueue = new ListenerQueue();

    /**
     * Goes from false to true once and never back. It is guarded by lock, and each completion
     * method checks it before writing.
     */
    public boolean complete;
    /**
     * Volatile because isCanceled reads it without taking lock; it is only written under lock,
     * together with complete.
     */
    public volatile boolean canceled;
    public Exception exception;
    @Nullable2
    public Object result;
    /**
     * Guards complete, exception and result so that readers see them together and completion
     * cannot race.
     */
    public final Object lock;

    public TaskImpl() {
        this.lock = new Object();
    }

    /**
     * Only complete is read under the lock; the flush runs after the lock is released. Before
     * completion this does nothing, and the queued entries wait for the flush that a completion
     * method performs.
     */
    public final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listenerQueue.flush(this);
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCanceledListener(@NonNull CanceledListener listener) {
        // Overloads without an Executor delegate with ExecutorHolder.defaultExecutor and return
        // this task for chaining.
        addOnCanceledListener(ExecutorHolder.defaultExecutor, listener);
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCanceledListener(@NonNull Activity activity, @NonNull CanceledListener listener) {
        // Activity overloads keep a reference to the entry so that the same object is both queued
        // and registered with the activity's lifecycle listeners.
        CanceledListenerEntry entry = new CanceledListenerEntry(ExecutorHolder.defaultExecutor, listener);
        this.listenerQueue.add(entry);
        ActivityLifecycleListeners.forActivity(activity).register(entry);
        // If the task has already completed, this flush dispatches the new entry at once;
        // otherwise the entry waits in the queue.
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull CanceledListener listener) {
        this.listenerQueue.add(new CanceledListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull CompleteListener<TResult> listener) {
        // Inlined rather than delegating, but with the same effect as passing defaultExecutor to
        // the Executor overload.
        Executor executor = ExecutorHolder.defaultExecutor;
        this.listenerQueue.add(new CompleteListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull CompleteListener<TResult> listener) {
        CompleteListenerEntry entry = new CompleteListenerEntry(ExecutorHolder.defaultExecutor, listener);
        this.listenerQueue.add(entry);
        ActivityLifecycleListeners.forActivity(activity).register(entry);
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull CompleteListener<TResult> listener) {
        this.listenerQueue.add(new CompleteListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull FailureListener listener) {
        addOnFailureListener(ExecutorHolder.defaultExecutor, listener);
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull FailureListener listener) {
        FailureListenerEntry entry = new FailureListenerEntry(ExecutorHolder.defaultExecutor, listener);
        this.listenerQueue.add(entry);
        ActivityLifecycleListeners.forActivity(activity).register(entry);
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull FailureListener listener) {
        this.listenerQueue.add(new FailureListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull SuccessListener<? super TResult> listener) {
        addOnSuccessListener(ExecutorHolder.defaultExecutor, listener);
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull SuccessListener<? super TResult> listener) {
        SuccessListenerEntry entry = new SuccessListenerEntry(ExecutorHolder.defaultExecutor, listener);
        this.listenerQueue.add(entry);
        ActivityLifecycleListeners.forActivity(activity).register(entry);
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener) {
        this.listenerQueue.add(new SuccessListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull TaskContinuation<TResult, TContinuationResult> continuation) {
        return continueWith(ExecutorHolder.defaultExecutor, continuation);
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull TaskContinuation<TResult, TContinuationResult> continuation) {
        // The returned task is only handed to the queued ContinueWithEntry; nothing in this method
        // completes it.
        TaskImpl<TContinuationResult> taskImpl = new TaskImpl<>();
        this.listenerQueue.add(new ContinueWithEntry(executor, continuation, taskImpl));
        flushIfComplete();
        return taskImpl;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull TaskContinuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(ExecutorHolder.defaultExecutor, continuation);
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull TaskContinuation<TResult, Task<TContinuationResult>> continuation) {
        // Raw TaskImpl here, returned as the continuation's result type through an unchecked
        // conversion.
        TaskImpl taskImpl = new TaskImpl();
        this.listenerQueue.add(new ContinueWithTaskEntry(executor, continuation, taskImpl));
        flushIfComplete();
        return taskImpl;
    }

    @Override
    @Nullable2
    public final Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            // Null unless completed through setException or trySetException; a canceled or
            // successful task leaves it null.
            exc = this.exception;
        }
        return exc;
    }

    @Override
    public final TResult getResult() {
        Object value;
        synchronized (this.lock) {
            // Order matters: an incomplete task fails the checkState, then cancellation throws
            // CancellationException, then a stored failure is wrapped in
            // RuntimeExecutionException. Only after these checks is result read, and it may be
            // null.
            checkComplete();
            throwIfCanceled();
            Exception exc = this.exception;
            if (exc != null) {
                throw new RuntimeExecutionException(exc, 0);
            }
            value = this.result;
        }
        return (TResult) value;
    }

    @Override
    public final <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
        Object value;
        synchronized (this.lock) {
            checkComplete();
            throwIfCanceled();
            // A stored exception of the requested type is rethrown unwrapped. For example, with
            // FileNotFoundException stored, a request for IOException throws it directly, while
            // IllegalStateException stored is wrapped below. isInstance(null) is false, so a
            // successful task falls through.
            if (exceptionType.isInstance(this.exception)) {
                throw exceptionType.cast(this.exception);
            }
            Exception exc = this.exception;
            if (exc != null) {
                throw new RuntimeExecutionException(exc, 0);
            }
            value = this.result;
        }
        return (TResult) value;
    }

    @Override
    public final boolean isCanceled() {
        // Lock-free read, relying on canceled being volatile.
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // Requires all three conditions, so a task completed with setResult(null) is
            // successful, while a canceled or failed task is not.
            z = this.complete && !this.canceled && this.exception == null;
        }
        return z;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
        Executor executor = ExecutorHolder.defaultExecutor;
        // Same pattern as continueWith, but the entry is a SuccessTaskEntry holding the new task.
        TaskImpl taskImpl = new TaskImpl();
        this.listenerQueue.add(new SuccessTaskEntry(executor, continuation, taskImpl));
        flushIfComplete();
        return taskImpl;
    }

    @Override
    @NonNull
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        this.listenerQueue.add(new SuccessTaskEntry(executor, continuation, taskImpl));
        flushIfComplete();
        return taskImpl;
    }

    public final void setException(@NonNull Exception exc) {
        // The null check runs before taking the lock, so a null exception never marks the task
        // complete.
        Checks.checkNotNull(exc, StringDecoder.decode("PVC12y"));
        synchronized (this.lock) {
            // Throwing here leaves the existing result or exception untouched; flush is then
            // skipped because the throw leaves the method.
            throwIfAlreadyComplete();
            this.complete = true;
            this.exception = exc;
        }
        this.listenerQueue.flush(this);
    }

    /**
     * A null value is accepted and stored as a successful result.
     */
    public final void setResult(@Nullable2 Object value) {
        synchronized (this.lock) {
            throwIfAlreadyComplete();
            this.complete = true;
            this.result = value;
        }
        this.listenerQueue.flush(this);
    }

    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            // Already completed (including by an earlier cancel): report false and leave the state
            // as it is.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            // Cancellation sets complete as well, so later set calls throw and later trySet calls
            // return false.
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public final boolean trySetException(@NonNull Exception exc) {
        // Checked before locking, like setException; unlike the check for completion, a null
        // exception is not reported as false.
        Checks.checkNotNull(exc, StringDecoder.decode("PVC12g"));
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exc;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    /**
     * Non-throwing counterpart of setResult; the return value tells whether this call was the one
     * that completed the task.
     */
    public final boolean trySetResult(@Nullable2 Object value) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    /**
     * Reads complete without locking, so callers here invoke it inside synchronized (lock).
     */
    public final void checkComplete() {
        Checks.checkState(this.complete, StringDecoder.decode("PVC12l"));
    }

    public final void throwIfCanceled() {
        if (this.canceled) {
            throw new CancellationException(StringDecoder.decode("PVC12G"));
        }
    }

    /**
     * Callers here invoke it under lock, so the check and the following write cannot interleave
     * with another completion.
     */
    public final void throwIfAlreadyComplete() {
        if (this.complete) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }
}
