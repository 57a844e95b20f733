/*
 * Runs a continuation on a task's result and reports the outcome to a ContinuationListener. Thrown
 * exceptions become onFailure and cancellation becomes onCanceled. A task returned by the
 * continuation gets the listener registered on it three times, each on the background executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import protection.strings.StringDecoder;

public final class TaskContinuation implements Runnable
{
    public final Task task;
    public final ContinuationListener listener;

    public TaskContinuation(ContinuationListener listener, Task task)
    {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run()
    {
        Task task;
        try
        {
            task = listener.continuation.then(this.task.r());
        }
        catch (RuntimeExecutionException e)
        {
            // The wrapper's cause is reported when it is an Exception; a cause that is an Error,
            // or no cause at all, leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception)
            {
                listener.onFailure((Exception) e.getCause());
                return;
            }
            else
            {
                listener.onFailure(e);
                return;
            }
        }
        catch (CancellationException e)
        {
            listener.onCanceled();
            return;
        }
        catch (Exception e)
        {
            listener.onFailure(e);
            return;
        }
        // A continuation that returns null is reported as a NullPointerException failure.
        if (task == null)
        {
            listener.onFailure(new NullPointerException(StringDecoder.decode("PVC9se")));
            return;
        }
        else
        {
            ContinuationListener target = listener;
            Executor backgroundExecutor = ExecutorHolder.backgroundExecutor;

            task.l(backgroundExecutor, target);
            task.i(backgroundExecutor, listener);
            task.c(backgroundExecutor, listener);
            return;
        }
    }
}
