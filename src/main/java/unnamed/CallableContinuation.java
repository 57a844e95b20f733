/*
 * Adapts a Callable to Continuation2. then ignores the incoming Task, calls the callable and
 * returns its result cast to Task, so a result that is not a Task throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation2 {
    public final Callable callable;

    public CallableContinuation(final Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return (Task) this.callable.call();
    }
}
