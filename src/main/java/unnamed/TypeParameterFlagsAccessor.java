package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of TypeParameterNode.
public final class TypeParameterFlagsAccessor extends FieldAccessor {
    public static final TypeParameterFlagsAccessor instance = new TypeParameterFlagsAccessor();

    public TypeParameterFlagsAccessor() {
        super(TypeParameterNode.class, StringDecoder.decode("PVCRsC"), StringDecoder.decode("PVCRsv"), 0);
    }

    /**
     * Any Number is accepted and cut to its low 32 bits by intValue; a value of another type
     * throws ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((TypeParameterNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((TypeParameterNode) receiver).flags);
    }
}
