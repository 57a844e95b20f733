/*
 * Client for a remote places service bound through GmsClient. It turns place lookups and
 * device-at-place reports into calls on the bound PlacesService, and each call carries the zzau
 * built from the client features, default locale and account name. Subclass hooks supply the
 * service descriptor, start action and minimum version, and wrap the IBinder.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.places.internal.zzau;

import java.util.Locale;

import crypto.strings.StringDecoder;

 public final class PlacesClient extends GmsClient {
   public final zzau impl;

   public PlacesClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String clientFeatures, ClientOptions options) {
     // 67 is the fixed service id passed to GmsClient.
     super(context, looper, 67, settings, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) onConnectionFailedListener);
     Account account = settings.account;
     // With no account in the settings, a null account name is passed on.
     String accountName = account != null ? account.name : null;
     // locale is already set here, because field initializers run after super() and before the
     // rest of the constructor body.
     this.impl = new zzau(clientFeatures, this.locale, accountName, null, 0);
   }

   public PlacesClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String clientFeatures, ClientOptions options, ConstructorTag tag) {
     this(context, looper, settings, connectionCallbacks, onConnectionFailedListener, clientFeatures, options);
   }

   public final Locale locale = Locale.getDefault();

   public final void findCurrentPlace(PlaceCallback callback, @Nullable PlaceFilter filter) throws RemoteException {
     Checks.checkNotNull(callback, StringDecoder.decode("PVCAAp"));
     // A null filter is replaced by the filter from PlaceFilter.f1(), so the service never gets
     // null.
     PlaceFilter filter1 = filter == null ? PlaceFilter.f1() : filter;
     ((PlacesService) getService())
         .findCurrentPlace(filter1, impl, callback);
   }

   public final void reportDeviceAtPlace(PlaceCallback callback, PlaceReport report) throws RemoteException {
     Checks.checkNotNull(callback, StringDecoder.decode("PVCAA0"));
     ((PlacesService) getService()).reportDeviceAtPlace(report, impl, callback);
   }

   @Override
   public final String getServiceDescriptor() {
     return StringDecoder.decode("PVCAAr");
   }

   @Override
   public final String getStartServiceAction() {
     return StringDecoder.decode("PVCAAD");
   }

   @Override
   public final IInterface createServiceInterface(IBinder service) {
     // A missing binder yields no interface.
     if (service == null) {
       return null;
     }

     IInterface iInterface = service.queryLocalInterface(StringDecoder.decode("PVCAA6"));
     // An implementation in the same process is used directly; otherwise calls go through a
     // PlacesServiceProxy over the binder.
     return iInterface instanceof PlacesService ? (PlacesService) iInterface : new PlacesServiceProxy(service);
   }

   @Override
   public final int getMinApkVersion() {
     // Minimum service version this client requires; returned as a fixed value.
     return 12451000;
   }
 }
