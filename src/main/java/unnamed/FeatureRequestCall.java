/*
 * Packages one feature request as a RemoteCall: when run with a connected service client and a
 * completion source, it sends the request to the remote install service together with a callback
 * built from the install client and that completion source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

public final class FeatureRequestCall implements RemoteCall {
    public final FeatureInstallClient client;
    public final ApiFeatureRequest    featureRequest;

    public FeatureRequestCall(FeatureInstallClient installClient, ApiFeatureRequest apiFeatureRequest) {
        this.client         = installClient;
        this.featureRequest = apiFeatureRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // The two Object parameters are cast to their expected types, so a wrong pairing fails
        // with ClassCastException before any remote call.
        FeatureInstallServiceClient serviceClient    = (FeatureInstallServiceClient) obj;
        jP5                         completionSource = (jP5) obj2;
        ((FeatureInstallService) serviceClient.getRemoteService()).requestFeature(new FeatureRequestCallback(client, completionSource), featureRequest, null);
    }
}
