package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of ParameterNode.
public final class ParameterFlagsAccessor extends FieldAccessor {
    public static final ParameterFlagsAccessor instance = new ParameterFlagsAccessor();

    public ParameterFlagsAccessor() {
        super(ParameterNode.class, StringDecoder.decode("PVCAtQ"), StringDecoder.decode("PVCAtW"), 0);
    }

    /**
     * Any Number works, narrowed by intValue to its low 32 bits; a value of another type throws
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((ParameterNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((ParameterNode) receiver).flags);
    }
}
