/*
 * Wraps an AnnotatedTypeBase and carries its own AttributeSet2, which getAttributes returns.
 * replaceType builds a new binding around another type but keeps the same scope.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ScopedBinding
extends WrappedType {
    @NonNull2
    public final AttributeSet2 scope;

    public ScopedBinding(@NonNull2 AnnotatedTypeBase field, @NonNull2 AttributeSet2 scope) {
        // The null checks run inside the super argument, so a null field or scope throws before
        // the superclass constructor runs.
        super(ScopedBinding.checkedField(field, scope));
        this.scope = scope;
    }

    private static AnnotatedTypeBase checkedField(AnnotatedTypeBase field, AttributeSet2 scope) {
        Intrinsics.checkNotNullParameter(field, StringDecoder.decode("PVCYAE"));
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode("PVCYAd"));
        return field;
    }

    @Override
    @NonNull2
    public AttributeSet2 getAttributes() {
        return this.scope;
    }

    @Override
    @NonNull2
    public ScopedBinding replaceType(@NonNull2 AnnotatedTypeBase newPendingTypes) {
        Intrinsics.checkNotNullParameter(newPendingTypes, StringDecoder.decode("PVCYA2"));
        return new ScopedBinding(newPendingTypes, this.scope);
    }
}
