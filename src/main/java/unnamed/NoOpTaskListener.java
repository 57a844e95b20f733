/*
 * Task continuation that returns null for every task it is given. The shared NO_OP instance comes
 * from the int constructor, which ignores its argument.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;

public final class NoOpTaskListener implements Continuation2 {
    public static final NoOpTaskListener NO_OP = new NoOpTaskListener(0);

    public NoOpTaskListener() {}

    @Override
    public final Object then(Task task) {
        Api api = ApiHolder.API;
        return null;
    }

    public NoOpTaskListener(int i) {}
}
