/*
 * Packages an ApiRequest and RequestOptions as a RemoteCall that, once given a connected client,
 * sends the request to the remote service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class ResponseRemoteCall implements RemoteCall {

    public final ApiRequest request;
    public final RequestOptions options;

    public ResponseRemoteCall(ApiRequest request, RequestOptions options) {
        this.request = request;
        this.options = options;
    }

    /**
     * The untyped arguments are cast to the client and the completion source, and a callback stub
     * built from the request and the completion source goes to the service with the options.
     */
    @Override
    public final void accept(Object object, Object object2) throws RemoteException {
        ServiceClient client = (GmsClient) object;
        TaskCompletionSource completionSource = (TaskCompletionSource) object2;
        ResponseCallbackStub callbackStub = new ResponseCallbackStub(request, completionSource);
        RemoteService service = (RemoteService) client.getService();
        service.sendRequest(callbackStub, options);
    }
}
