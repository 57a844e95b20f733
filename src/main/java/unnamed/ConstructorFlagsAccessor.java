package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of ConstructorNode.
public final class ConstructorFlagsAccessor extends FieldAccessor {
    public static final ConstructorFlagsAccessor instance = new ConstructorFlagsAccessor();

    public ConstructorFlagsAccessor() {
        super(ConstructorNode.class, StringDecoder.decode("PVC2Kx"), StringDecoder.decode("PVC2K9"), 0);
    }

    /**
     * Any Number is accepted and narrowed by intValue to its low 32 bits; other types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((ConstructorNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((ConstructorNode) receiver).flags);
    }
}
