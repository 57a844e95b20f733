/*
 * Contract of three yes-or-no checks that a caller can run on one Disposable action.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ActionFilter {
    boolean accepts(Disposable action);

    boolean rejects(Disposable action);

    boolean canHandle(Disposable action);
}
