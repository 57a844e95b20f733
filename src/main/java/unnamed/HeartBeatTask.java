/*
 * Callable that holds a DefaultHeartBeatController; each call passes it to that class's static
 * method d and returns null, so the work can be submitted as a task.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatTask implements Callable {
    public final DefaultHeartBeatController defaultHeartBeatController;

    public HeartBeatTask(DefaultHeartBeatController defaultHeartBeatController) {
        this.defaultHeartBeatController = defaultHeartBeatController;
    }

    @Override
    public final Object call() {
        DefaultHeartBeatController.d(this.defaultHeartBeatController);
        return null;
    }
}
