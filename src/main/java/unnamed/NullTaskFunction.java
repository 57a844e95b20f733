/*
 * Continuation that casts its input to Map, ignores it, and returns a task already completed with
 * a null result. EMPTY is a shared instance.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class NullTaskFunction implements TaskContinuation {
    public static final NullTaskFunction EMPTY = new NullTaskFunction(0);

    public NullTaskFunction() {
    }

    @Override
    public final Task then(Object obj) {
        Map map = (Map) obj;
        int i = TaskDefaults.FLAGS;
        return TaskUtils.completedTask(null);
    }

    public NullTaskFunction(int i) {
    }
}
