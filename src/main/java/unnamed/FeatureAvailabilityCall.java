/*
 * Packages one feature-availability request as a remote call. accept wraps the api and the given
 * result source in a ModuleInstallCallback and sends it with the stored request to the client's
 * service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

public final class FeatureAvailabilityCall implements RemoteCall {
    public final ApiFeatureRequest request;
    public final ModuleInstallApi api;

    public FeatureAvailabilityCall(ModuleInstallApi moduleInstallApi, ApiFeatureRequest apiFeatureRequest) {
        this.api = moduleInstallApi;
        this.request = apiFeatureRequest;
    }

    @Override
    public final void accept(Object client, Object resultSource) throws RemoteException {
        // Both arguments arrive as Object, so a client or result source of another type fails with
        // ClassCastException.
        ModuleInstallCallback moduleInstallCallback = new ModuleInstallCallback(this.api, (TaskResultSource) resultSource);
        ((ModuleInstallService) ((ModuleInstallServiceClient) client).getService()).requestFeatureAvailability(moduleInstallCallback, this.request, null);
    }
}
