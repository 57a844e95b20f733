/*
 * Runnable that first calls AppContextHolder.prepare with its dispatcher and request, then passes
 * the request's payload to that dispatcher.
 */
package unnamed;

public final class DispatchTask implements Runnable {
  public final DispatchRequest request;
  public final AppContextHolder dispatcher;

  public DispatchTask(AppContextHolder dispatcher, DispatchRequest request) {
    this.request = request;
    this.dispatcher = dispatcher;
  }

  @Override
  public final void run() {
    AppContextHolder.prepare(dispatcher, request);
    dispatcher.dispatch(request.payload);
  }
}
