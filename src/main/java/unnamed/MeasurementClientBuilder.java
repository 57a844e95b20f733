/*
 * Builds the measurement API client, pairing the caller's context, looper, config and callbacks
 * with the app's package name and client options.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class MeasurementClientBuilder extends Api.AbstractClientBuilder {
   public MeasurementClientBuilder() {
   }

   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientConfig config, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
      ClientOptions clientOptions = (ClientOptions)options;
      // A null options object is replaced by one built from a fresh builder, so the client never
      // receives null options.
      if (clientOptions == null) {
         clientOptions = new ClientOptions(new ClientOptions.Builder());
      }

      String packageName = context.getPackageName();
      return new MeasurementClient(context, looper, config, callbacks, listener, packageName, clientOptions);
   }

   public MeasurementClientBuilder(int i) {
   }
}
