/*
 * Short constant whose type comes from the module's built-in short type, and whose text is the int
 * value followed by a decoded suffix.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ShortLiteral
extends ConstantValue<Short> {
    public ShortLiteral(short value) {
        super(Short.valueOf(value), 0);
    }

    @Override
    @NonNull2
    public AnnotatedTypeBase getType(@NonNull2 DocumentScope module) {
        // The module must be non-null, and the built-in type it returns is checked non-null before
        // it is returned.
        Intrinsics.checkNotNullParameter(module, StringDecoder.decode("PVCPVJ"));
        AnnotatedTypeBase shortType = module.getBuiltIns().getShortType();
        Intrinsics.checkNotNullExpressionValue(shortType, StringDecoder.decode("PVCPVg"));
        return shortType;
    }

    @Override
    @NonNull2
    public String toString() {
        // The value is widened to int before printing; for example, 5 prints as "5" followed by
        // the suffix.
        int n = ((Number)this.value).intValue();
        return n + StringDecoder.decode("PVCPVl");
    }
}
