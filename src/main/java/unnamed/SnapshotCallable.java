/*
 * Each call wraps the contents of whatever snapshot source holds at that moment in a new
 * SnapshotData.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {
    public Snapshot source;

    public SnapshotCallable(Snapshot source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        Snapshot snapshot = this.source;
        return new SnapshotData(snapshot.contents);
    }
}
