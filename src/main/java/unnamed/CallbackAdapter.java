/*
 * Adapts remote stub callbacks to a ResultCallback: each response's RemoteFunctions is wrapped in
 * a new RemoteListWrapper and delivered through onResult, and onFinished is passed on unchanged.
 */
package unnamed;

public final class CallbackAdapter extends RemoteCallbackStub {
   public final RemoteClient.ResultCallback callback;

   public CallbackAdapter(RemoteClient client, RemoteClient.ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onResponse(RemoteFunctions remoteFunctions) {
      RemoteListWrapper remoteListWrapper = new RemoteListWrapper(remoteFunctions);
      this.callback.onResult(remoteListWrapper);
   }

   @Override
   public final void onFinished() {
      this.callback.onFinished();
   }
}
