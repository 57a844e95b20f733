package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Permission and package queries made through the host context.
 */
@KeepAnnotation
public class PermissionHelper {
    /**
     * The host context.
     */
    @NonNull
    public final Context context;

    public PermissionHelper(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * @param permission the given permission being tested
     * @return the result of {@link Context#checkCallingOrSelfPermission(String)}
     */
    @KeepAnnotation
    public int checkCallingPermission(@NonNull String permission) {
        // Also reports granted when this process itself holds the permission, even outside an IPC
        // call.
        return this.context.checkCallingOrSelfPermission(permission);
    }


    /**
     * @param permission the name of the permission being checked
     * @param packageName the package to check the permission for
     * @return an integer corresponding to {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}.
     */
    @ResultIgnorabilityUnspecified
    @KeepAnnotation
    public int checkPermission2(@NonNull String permission, @NonNull String packageName) {
        // Checks the named package, not the caller and not this app.
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Returns an {@link ApplicationInfo} object corresponding to the given package.
     * @param packageName the name of the package to query
     * @param flags the flags passed to the package manager
     * @return the application info for the package
     */
    @NonNull
    @ResultIgnorabilityUnspecified
    @KeepAnnotation
    public ApplicationInfo getAppInfo(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }


    /**
     * @param packageName the package to query
     * @return application label for package
     * @throws PackageManager.NameNotFoundException if the package is not found
     */
    @KeepAnnotation
    @NonNull
    public CharSequence getAppLabel(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        Context ctx = this.context;
        // Flags 0 are enough for the label. An unknown package throws NameNotFoundException before
        // any label is read.
        return ctx.getPackageManager().getApplicationLabel(ctx.getPackageManager().getApplicationInfo(packageName, 0));
    }


    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepAnnotation
    public ValuePair<CharSequence, Drawable> getAppLabelAndIcon(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // The info is fetched once and reused for both label and icon.
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        CharSequence label = this.context.getPackageManager().getApplicationLabel(applicationInfo);
        Drawable icon = this.context.getPackageManager().getApplicationIcon(applicationInfo);
        return new ValuePair<>(label, icon);
    }

    /**
     * @param packageName the package name to query
     * @param flag the flags passed to the package manager
     * @return the package info for the package
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepAnnotation
    public PackageInfo getPackageInfo2(@NonNull String packageName, int flag) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flag);
    }

    /**
     * Whether the calling app is running as an instant application.
     */
    @KeepAnnotation
    public boolean isCallerInstantApp() {
        // When no IPC is in progress, or the caller shares this process's UID, the local detector
        // answers for this app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(context);
        } else {
            PackageManager packageManager = this.context.getPackageManager();
            int callingUid = Binder.getCallingUid();
            // getNameForUid returns null for an unknown UID, and such a caller is treated as not
            // instant.
            String callerPackage = packageManager.getNameForUid(callingUid);
            if (callerPackage != null) {
                packageManager = this.context.getPackageManager();
                return packageManager.isInstantApp(callerPackage);
            } else {
                return false;
            }
        }
    }

    /**
     * @param uid the uid expected to own the package
     * @param packageName the name of the package in check
     * @return whether {@link AppOpsManager#checkPackage(int, String)} accepts the pair
     */
    @TargetApi(19)
    public final boolean checkAppOp(int uid, @NonNull String packageName) {
        try {
            // checkPackage throws SecurityException when the package does not belong to the UID,
            // and that maps to false. A missing service throws NullPointerException, which is not
            // caught here.
            AppOpsManager appOpsManager = (AppOpsManager)this.context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } else {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
        } catch (SecurityException e) {
            return false;
        }
    }
}
