package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import text.decoding.StringDecoder;

@PublicApi
public final class PackageVerifier {

    /**
     * Checks if a package is trusted.
     *
     * @param clientUid the uid of the caller to be checked
     * @return true if the caller passes the check and the package's signature is accepted.
     */
    @PublicApi
    public static boolean isPackageTrusted(@NonNullArg Context context,
                                                      int clientUid) {
        // The package checked here is fixed; the caller cannot choose it.
        String packageName = StringDecoder.decode("PVCP6D");
        // The uid check runs first, so a caller that fails it never causes a package lookup.
        if (!isCallerTrusted(context, clientUid, packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();

        PackageInfo pi;
        try {
            // GET_SIGNATURES is needed for pi to carry the signing certificates that the check
            // below reads.
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // The isLoggable result is discarded, so nothing is logged. A missing package simply
            // yields false.
            Log.isLoggable(StringDecoder.decode("PVCP6L"), Log.DEBUG);
            return false;
        }

        return PackageSignatureVerifier.getInstance(context).isGoogleSigned(pi);
    }

    /**
     * Checks whether the given uid passes the check for the given package.
     */
    @PublicApi
    @TargetApi(19)
    public static boolean isCallerTrusted(@NonNullArg Context context, int clientUid,
                                                     @NonNullArg String packageName) {
        return PackageCheckers
            .INSTANCE
            .forContext(context)
            .uidOwnsPackage(clientUid, packageName);
    }
}
