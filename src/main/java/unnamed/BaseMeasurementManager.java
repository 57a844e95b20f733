/*
 * Base for components that pass through a single finish step. Construction tells the host that a
 * component was created. finish calls the onFinish hook, tells the host the component was
 * initialized and then sets the flag. tryFinish sets the flag without calling onFinish. Both
 * methods throw if the flag is already set.
 */
package unnamed;

import guard.strings.StringDecoder;

public abstract class BaseMeasurementManager extends MeasurementComponent {
    public boolean finished;

    public BaseMeasurementManager(AppContextHolder appContextHolder) {
        super(appContextHolder, 0);
        host.onComponentCreated();
    }

    public abstract boolean canFinish();

    public final void finish() {
        if (this.finished) {
            throw new IllegalStateException(StringDecoder.decode("PVC3s3"));
        }
        // onFinish runs before the host is told and before the flag is set, so an exception here
        // leaves the component unfinished.
        onFinish();
        host.onComponentInitialized();
        this.finished = true;
    }

    public final void requireFinished() {
        if (!isFinished()) {
            throw new IllegalStateException(StringDecoder.decode("PVC3su"));
        }
    }

    public final boolean isFinished() {
        if (this.finished) {
            return true;
        }
        return false;
    }

    @ExtensionPoint
    public void onFinish() {
    }

    /**
     * This only marks the component finished, without onFinish, when canFinish returns false. When
     * canFinish returns true the flag stays clear, so finish can still run later.
     */
    public final void tryFinish() {
        if (this.finished) {
            throw new IllegalStateException(StringDecoder.decode("PVC3sI"));
        }
        if (!canFinish()) {
            host.onComponentInitialized();
            this.finished = true;
        }
    }
}
