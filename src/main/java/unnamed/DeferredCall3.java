/*
 * Captures an owner, a request and a callback. On invoke, it passes all three to
 * RequestHandler.runDeferred and returns its result, so nothing runs until invoke is called.
 */
package unnamed;

public class DeferredCall3 implements NoArgAction {
    public final RequestHandler owner;
    public final RequestTypes.Request request;
    public final ResultCallback callback;

    public DeferredCall3(RequestHandler owner, RequestTypes.Request request, ResultCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return RequestHandler.runDeferred(owner, request, callback);
    }
}
