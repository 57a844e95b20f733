/*
 * An RxJava observer with an overridable onStarted hook.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/** An observer that is also told when its subscription starts. */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * Final, so subclasses hook in through onStarted, which runs when the subscription begins.
     */
    @Override
    protected final void onStart() {
        onStarted();
    }

    public void onStarted() {
    }
}
