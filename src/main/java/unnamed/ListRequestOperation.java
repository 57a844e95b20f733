/*
 * A RequestOperation that holds a list for a later call. When executed, it casts the given client
 * to LocationService. It then submits the list, converted by zzem.U, together with a result
 * callback that RequestContext builds from this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzem;

import java.util.List;

public final class ListRequestOperation extends RequestOperation {

    public final List items;

    public ListRequestOperation(RequestContext context, GoogleApiClient googleApiClient, List list) {
        super(googleApiClient);
        this.items = list;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        LocationService locationService = (LocationService) anyClient;
        List list = this.items;
        locationService.submit(zzem.U(list), RequestContext.resultCallback(this));
    }
}
