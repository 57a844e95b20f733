/*
 * A task continuation that, when a task completes, passes the handler, the fetch time captured at
 * construction and the finished task to ConfigFetchHandler.c, then returns the task unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

public final class FetchCompleteListener implements TaskContinuation {
    public final ConfigFetchHandler handler;
    public final Date fetchTime;

    public FetchCompleteListener(ConfigFetchHandler handler, Date fetchTime) {
        this.handler = handler;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object then(Task task) {
        ConfigFetchHandler.c(this.handler, this.fetchTime, task);
        return task;
    }
}
