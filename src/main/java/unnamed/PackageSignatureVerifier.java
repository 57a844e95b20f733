/*
 * Decides whether an installed package, given as PackageInfo, by name or by uid, is signed with a
 * certificate from KnownCertificates or is accepted by SignatureRegistry. getInstance creates one
 * shared instance and calls SignatureRegistry.init before it. checkPackage does the name-based
 * work, either through SignatureRegistry's remote verifier when one exists or by reading the
 * package's single signature and passing it to SignatureRegistry.verify. The last name that passed
 * is kept in lastPackageName, so checking it again returns VerificationResult.ALREADY_VERIFIED
 * without a package manager lookup. The name and uid checks call report() on their result before
 * returning its valid flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.errorprone.annotations.RestrictedInheritance;

import java.util.Set;

import protect.crypto.StringDecoder;

@ApiType
@RestrictedInheritance(
    allowedOnPath = ".*java.*/com/google/android/gms/common/testing/.*",
    explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
    link = "go/gmscore-restrictedinheritance")
@KeepApi
@FirstPartyUse
public class PackageSignatureVerifier {
  @Nullable
  public static volatile Set verifiedPackages;
  public static @Nullable PackageSignatureVerifier instance;
  /**
   * Written only after a passing check, and compared against by checkPackage to skip repeat work;
   * volatile makes the latest write visible to other threads.
   */
  public volatile String lastPackageName;
  public final Context appContext;

  public PackageSignatureVerifier(@NonNull Context context) {
    // Every later package manager lookup and DebugKeys.isAllowed call uses this application
    // context.
    appContext = context.getApplicationContext();
  }

  @NonNull
  @KeepApi
  public static PackageSignatureVerifier getInstance(@NonNull Context context) {
    Checks.notNull(context);
    // Locking on the class makes the null check and the creation one step, so
    // SignatureRegistry.init runs only for the call that creates the instance.
    synchronized (PackageSignatureVerifier.class) {
      if (instance == null) {
        SignatureRegistry.init(context);
        instance = new PackageSignatureVerifier(context);
      }
    }
    return instance;
  }

  @Nullable
  public static final CertificateData findMatchingSignature(PackageInfo packageInfo, CertificateData... signatures) {
    // A package with no signatures or with more than one returns null; for example, a package with
    // two signers never matches here.
    if (packageInfo.signatures == null) {
      return null;
    }
    if (packageInfo.signatures.length != 1) {
      return null;
    }
    RawCertificateData packageSignature = new RawCertificateData(packageInfo.signatures[0].toByteArray());
    // Returns the first entry of signatures that equals the package's certificate, so when several
    // entries are equal the earliest one comes back.
    for (int i = 0; i < signatures.length; i++) {
      if (signatures[i].equals(packageSignature)) {
        return signatures[i];
      }
    }
    return null;
  }

  public static final boolean isTrustedPackage(@NonNull PackageInfo pkg, boolean honorTestKeys) {
    // honorTestKeys is re-evaluated only for the two decoded package names: for those it becomes
    // whether applicationInfo.flags has any bit of 0x81 set, and false when applicationInfo is
    // null; for any other name it stays as passed.
    if (honorTestKeys && pkg != null) {
      boolean bool = StringDecoder.decode("PVCUFu").equals(pkg.packageName);
      if (!bool) {
        bool = StringDecoder.decode("PVCUFI").equals(pkg.packageName);
      }
      if (bool) {
        ApplicationInfo applicationInfo = pkg.applicationInfo;
        boolean debug =
                applicationInfo != null && (applicationInfo.flags & 0x81) != 0;
        honorTestKeys = debug;
      }
    }
    // With honorTestKeys true, every entry of KnownCertificates.certificates is tried, otherwise
    // only the first; a null pkg or null signatures gives false.
    return pkg != null && pkg.signatures != null && (honorTestKeys ? findMatchingSignature(pkg, KnownCertificates.certificates) :
            findMatchingSignature(pkg, KnownCertificates.certificates[0])) != null;
  }

  @KeepApi
  public boolean isGoogleSigned(@NonNull PackageInfo pkg) {
    if (pkg == null) {
      return false;
    }
    // A match against the first known certificate is accepted at once; a match only in the wider
    // set also needs DebugKeys.isAllowed to pass.
    if (isTrustedPackage(pkg, false)) {
      return true;
    }
    if (isTrustedPackage(pkg, true)) {
      return DebugKeys.isAllowed(appContext);
    }
    return false;
  }

  @KeepApi
  @FirstPartyUse
  public boolean isGooglePackage(@Nullable String packageName) {
    VerificationResult result = checkPackage(packageName, false, false);
    result.report();
    return result.valid;
  }

  @KeepApi
  @FirstPartyUse
  public boolean isGoogleUid(int uid) {
    // getPackagesForUid may return null or an empty array, and both cases give an invalid result
    // with the same decoded message.
    String[] packages = appContext.getPackageManager().getPackagesForUid(uid);
    VerificationResult result;
    if (packages != null) {
      int length = packages.length;
      if (length != 0) {
        result = null;
        int i;
        // Stops at the first package that passes and reports it; if none passes, result holds the
        // last package's failure, and that failure is reported. For a uid shared by packages A and
        // B, where A fails and B passes, B's result is returned.
        for (i = 0; i < length; i++) {
          result = checkPackage(packages[i], false, false);
          if (result.valid) {
            result.report();
            return result.valid;
          }
        }
        Checks.notNull(result);
      } else {
        result = VerificationResult.invalid(StringDecoder.decode("PVCUF3"));
      }
    } else {
      result = VerificationResult.invalid(StringDecoder.decode("PVCUF3"));
    }
    result.report();
    return result.valid;
  }

  @SuppressLint({"PackageManagerGetSignatures"})
  public final VerificationResult checkPackage(@Nullable String packageName, boolean unusedFlag, boolean unusedOption) {
    String errorMessage = StringDecoder.decode("PVCUF1");
    if (packageName == null) {
      return VerificationResult.invalid(errorMessage);
    } else if (!packageName.equals(lastPackageName)) {
      VerificationResult signatureInfo;
      // When SignatureRegistry has a remote verifier, it decides alone and the local package
      // lookup below is skipped.
      if (SignatureRegistry.hasRemoteVerifier()) {
        boolean debug = DebugKeys.isAllowed(appContext);
        signatureInfo = SignatureRegistry.verifyRemotely(packageName, debug, false, false, true);
      } else {
        PackageInfo packageInfo;
        try {
          packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
          // A missing package becomes an invalid result that carries the exception, with the
          // package name appended to a decoded prefix.
          return VerificationResult.invalidWithCause(StringDecoder.decode("PVCUFw").concat(packageName), e);
        }
        boolean debugBuild = DebugKeys.isAllowed(appContext);
        if (packageInfo == null) {
          signatureInfo = VerificationResult.invalid(errorMessage);
        } else if (packageInfo.signatures != null) {
          if (packageInfo.signatures.length != 1) {
            signatureInfo = VerificationResult.invalid(StringDecoder.decode("PVCUFM"));
          } else {
            RawCertificateData signature = new RawCertificateData(packageInfo.signatures[0].toByteArray());
            String name = packageInfo.packageName;
            signatureInfo = SignatureRegistry.verify(name, signature, debugBuild, false);
            // A passing result is turned invalid when applicationInfo.flags has bit 2 set and a
            // second SignatureRegistry.verify with (false, true) also passes; a null
            // applicationInfo leaves it valid.
            if (signatureInfo.valid && packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & 2) != 0 && SignatureRegistry.verify(name, signature, false, true).valid) {
              signatureInfo = VerificationResult.invalid(StringDecoder.decode("PVCUFU"));
            }
          }
        } else {
          signatureInfo = VerificationResult.invalid(StringDecoder.decode("PVCUFM"));
        }
      }
      // Only passing names are cached, so a package that failed is checked again on every call.
      if (signatureInfo.valid) {
        lastPackageName = packageName;
      }
      return signatureInfo;
    } else {
      return VerificationResult.ALREADY_VERIFIED;
    }
  }
}
