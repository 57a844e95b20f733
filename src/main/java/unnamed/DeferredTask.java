/*
 * Captures a DeferredWorker, an item list, a ViewElement and a delay so a blocking runner can
 * later call DeferredWorker.run with them.
 */
package unnamed;

public final class DeferredTask implements BlockingRunner.Block {
    public final DeferredWorker upstream;
    public final Iterable items;
    public final ViewElement action;
    public final long delay;

    public DeferredTask(DeferredWorker upstream, Iterable items, ViewElement action, long delay) {
        this.upstream = upstream;
        this.items = items;
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        DeferredWorker.run(upstream, items, action, delay);
        // Always returns null, since the block has no result.
        return null;
    }
}
