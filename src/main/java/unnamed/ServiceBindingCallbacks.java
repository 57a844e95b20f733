/*
 * Reports service binding outcomes to the connection client's reporter. On success it reports
 * RESULT_SUCCESS and returns true. On failure it reports the result and then hands it to the
 * client for handling.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceBindingCallbacks extends BaseCallbacks {
   @ServiceConstructor
   public ServiceBindingCallbacks(ConnectionClient client, @Nullable2 int startId, Bundle bundle) {
      connectionClient = client;
      super(client, startId, (Bundle) null);
   }

   public final ConnectionClient connectionClient;

   @Override
   public final void handleFailure(ConnectionResult result) {
      this.connectionClient.reporter.onReportServiceBinding(result);
      // The failure is reported before it is handed to the client.
      this.connectionClient.handleResult(result);
   }

   @Override
   public final boolean handleSuccess() {
      this.connectionClient.reporter.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
      return true;
   }
}
