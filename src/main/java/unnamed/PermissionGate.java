/*
 * Answers whether a permission is granted by delegating to the shared PermissionPolicy with a
 * fixed permission kind and a subject built from the argument.
 */
package unnamed;

import util.crypto.StringDecoder;

public final class PermissionGate {
    @NonNull2
    public static final PermissionGate INSTANCE = new PermissionGate(0);

    public PermissionGate() {
    }

    public final boolean isGranted(@NonNull2 Permission permission) {
        KotlinChecks.checkParameterNotNull(permission, StringDecoder.decode("PVCUwd"));
        // A new kind with DEFAULT level and fixed flag values is built on each call rather than
        // cached.
        return PermissionPolicy.INSTANCE.evaluate(PermissionKind.create(PermissionLevel.DEFAULT, false, true, false, 4, null), PermissionSubject.from(permission), ((PermissionDefaults.Config.Entry) null).value);
    }

    public PermissionGate(int ignored) {
    }
}
