/*
 * Constant holding one byte value whose type is looked up from the module's built-in types rather
 * than derived from the value itself.
 */
package unnamed;

import obfuscation.strings.StringDecoder;

public final class ByteConstantValue extends ConstantValue<Byte> {
    public ByteConstantValue(byte value) {
        super(Byte.valueOf(value), 0);
    }

    @Override
    @NotNull
    public AnnotatedTypeBase getType(@NotNull DocumentScope module) {
        Intrinsics.checkNotNullParameter(module, StringDecoder.decode("PVCEeR"));
        AnnotatedTypeBase byteType = module.getTypes().getByteType();
        Intrinsics.checkNotNullExpressionValue(byteType, StringDecoder.decode("PVCEe8"));
        return byteType;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the byte as a signed int followed by a fixed suffix, so a stored -1 gives "-1"
        // and then that suffix.
        return ((Number) value).intValue() + StringDecoder.decode("PVCEee");
    }
}
