/*
 * Turns binder transactions into three callbacks on the subclass. Codes 1 and 2 read an int and a
 * string array for onSuccess and onFailure. Code 3 reads an int and a PendingIntent for
 * onIntentResult. Each branch finishes reading the parcel before it calls its callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public abstract class AbstractIntentResultStub extends StubBase implements IntentResultService {
    public AbstractIntentResultStub() {
        super(StringDecoder.decode("PVCRPr"));
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            int i = data.readInt();
            String[] p = data.createStringArray();
            ParcelHelper.finishRead(data);
            onSuccess(i, p);
        } else if (code == 2) {
            int i = data.readInt();
            String[] p = data.createStringArray();
            ParcelHelper.finishRead(data);
            onFailure(i, p);
        } else if (code == 3) {
            int i = data.readInt();
            PendingIntent pendingIntent = (PendingIntent) ParcelHelper.readParcelable(data, PendingIntent.CREATOR);
            ParcelHelper.finishRead(data);
            onIntentResult(i, pendingIntent);
        } else {
            // An unknown code returns false so the caller can handle it elsewhere, while the three
            // known codes fall through to return true.
            return false;
        }
        return true;
    }
}
