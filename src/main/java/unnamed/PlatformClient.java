/*
 * Configures BaseClient for one bound platform service. It supplies a fixed service descriptor,
 * start action, minimum version, required features and an account requirement. It turns the bound
 * binder into a ServiceProxy, and request extras are rebuilt from bundleSource each time they are
 * asked for.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import crypto.strings.StringDecoder;

public final class PlatformClient extends BaseClient {
   public final BundleSource bundleSource;

   public PlatformClient(
      Context context,
      Looper looper,
      Mf0 clientSettings,
      BundleSource bundleSource,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener connectionFailedListener) {
      // The constant 270 and the given settings and callbacks go straight to BaseClient; only
      // bundleSource is kept here.
      super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
      this.bundleSource = bundleSource;
   }

   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }

   @Override
   public final Feature[] getRequiredFeatures() {
      return RequiredFeatures.FEATURES;
   }

   @Override
   public final Bundle getServiceRequestExtras() {
      return this.bundleSource.toBundle();
   }

   @Override
   @NonNullValue
   public final String getServiceDescriptor() {
      return StringDecoder.decode("PVCnMt");
   }

   @Override
   @NullableValue
   public final IInterface createServiceInterface(IBinder service) {
      // A null binder yields null instead of a proxy.
      if (service == null) {
         return null;
      } else {
         // queryLocalInterface returns a local object only within the same process; a ServiceProxy
         // found there is reused, and any other result, null included, leads to wrapping the
         // binder in a new ServiceProxy.
         IInterface iface = service.queryLocalInterface(StringDecoder.decode("PVCnMc"));
         return iface instanceof ServiceProxy
               ? (ServiceProxy)iface
               : new ServiceProxy(service);
      }
   }

   @Override
   @NonNullValue
   public final String getStartServiceAction() {
      return StringDecoder.decode("PVCnMj");
   }

   @Override
   public final boolean requiresAccount() {
      return true;
   }
}
