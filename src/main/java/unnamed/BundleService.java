/*
 * Binder interface with one remote call that sends a Bundle and gets a Bundle back.
 * Stub.asInterface turns an IBinder into a BundleService: it returns the same-process object when
 * there is one, and otherwise a Proxy. Proxy writes the request into a parcel, transacts, and
 * reads the reply Bundle. On the receiving side, Stub.dispatchTransaction unpacks transaction code
 * 1, calls requestBundle and writes the result back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import text.codec.StringDecoder;

public interface BundleService extends IInterface {
   Bundle requestBundle(Bundle request) throws RemoteException;

   abstract class Stub extends BinderStub implements BundleService {
      public static BundleService asInterface(IBinder binder) {
         // A null binder gives a null service rather than a Proxy around nothing.
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode("PVCHzc"));
            // The instanceof test means a local object that does not implement BundleService still
            // gets wrapped in a Proxy.
            return local instanceof BundleService ? (BundleService) local : new BundleService.Stub.Proxy(binder, 0);
         }
      }

      @Override
      public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
         // Only transaction code 1 is handled; any other code is reported as not handled by
         // returning false.
         if (code != 1) {
            return false;
         } else {
            Bundle result = this.requestBundle(ParcelHelper.readParcelable(data, Bundle.CREATOR));
            // The no-exception header goes into the reply ahead of the Bundle, so a caller that
            // reads the exception header first finds the result right after it.
            reply.writeNoException();
            ParcelHelper.writeReply(reply, result);
            return true;
         }
      }

      public static class Proxy extends RemoteProxy implements BundleService {
         public Proxy(IBinder remote) {
            super(remote);
         }

         @Override
         public final Bundle requestBundle(Bundle request) throws RemoteException {
            Parcel data = this.obtainData();
            ParcelHelper.writeParcelable(data, request);
            Parcel reply = this.transact(data);
            // The Bundle must be read out before the reply parcel is recycled on the next line.
            Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
            reply.recycle();
            return result;
         }

         /**
          * asInterface uses this overload; the int is ignored.
          */
         public Proxy(IBinder remote, int unused) {
            super(remote);
         }
      }
   }
}
