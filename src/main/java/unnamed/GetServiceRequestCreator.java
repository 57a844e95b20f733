package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public GetServiceRequestCreator() {}

    public static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        int version = request.M;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        int pid = request.N;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(pid);
        int type = request.O;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 4, request.P, false);
        ParcelWriter.writeBinder(parcel, 5, request.Q, false);
        ParcelWriter.writeParcelableArray(parcel, 6, request.R, flags, false);
        ParcelWriter.writeBundle(parcel, 7, request.S, false);
        ParcelWriter.writeParcelable(parcel, 8, request.T, flags, false);
        ParcelWriter.writeParcelableArray(parcel, 10, request.U, flags, false);
        ParcelWriter.writeParcelableArray(parcel, 11, request.V, flags, false);
        int firstFlag = request.W ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(firstFlag);
        int code = request.X;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(code);
        int secondFlag = request.Y ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(secondFlag);
        ParcelWriter.writeString(parcel, 15, request.Z, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String s = null;
        Account account = null;
        int version = 0;
        int pid = 0;
        int type = 0;
        boolean firstFlag = false;
        int code = 0;
        boolean secondFlag = false;
        String tag = null;
        IBinder iBinder = null;
        Bundle bm = new Bundle();
        Scope[] scopes = GetServiceRequest.a0;
        Feature[] features = GetServiceRequest.b0;
        Feature[] availableFeatures;
        availableFeatures = features;
        int end = SafeParcelReader.i0(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
                case '\u0001':
                    version = SafeParcelReader.Z(parcel, header);
                    break;
                case '\u0002':
                    pid = SafeParcelReader.Z(parcel, header);
                    break;
                case '\u0003':
                    type = SafeParcelReader.Z(parcel, header);
                    break;
                case '\u0004':
                    s = SafeParcelReader.G(parcel, header);
                    break;
                case '\u0005':
                    iBinder = SafeParcelReader.Y(parcel, header);
                    break;
                case '\u0006':
                    scopes = SafeParcelReader.K(parcel, header, Scope.CREATOR);
                    break;
                case '\u0007':
                    bm = SafeParcelReader.g(parcel, header);
                    break;
                case '\b':
                    account = SafeParcelReader.C(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    features = SafeParcelReader.K(parcel, header, Feature.CREATOR);
                    break;
                case '\u000b':
                    availableFeatures = SafeParcelReader.K(parcel, header, Feature.CREATOR);
                    break;
                case '\f':
                    firstFlag = SafeParcelReader.P(parcel, header);
                    break;
                case '\r':
                    code = SafeParcelReader.Z(parcel, header);
                    break;
                case '\u000e':
                    secondFlag = SafeParcelReader.P(parcel, header);
                    break;
                case '\u000f':
                    tag = SafeParcelReader.G(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new GetServiceRequest(version, pid, type, s, iBinder, scopes, bm, account, features, availableFeatures, firstFlag, code, secondFlag, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

    public GetServiceRequestCreator(int i) {}
}
