package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of FunctionNode.
public final class FunctionFlagsAccessor extends FieldAccessor {
    public static final FunctionFlagsAccessor instance = new FunctionFlagsAccessor();

    public FunctionFlagsAccessor() {
        super(FunctionNode.class, StringDecoder.decode("PVC3Nn"), StringDecoder.decode("PVC3Ne"), 0);
    }

    /**
     * Accepts any Number and keeps only the low 32 bits through intValue; other value types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((FunctionNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((FunctionNode) receiver).flags);
    }
}
