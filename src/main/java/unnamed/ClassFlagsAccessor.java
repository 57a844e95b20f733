package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of ClassNode.
public final class ClassFlagsAccessor extends FieldAccessor {
    public static final ClassFlagsAccessor instance = new ClassFlagsAccessor();

    public ClassFlagsAccessor() {
        super(ClassNode.class, StringDecoder.decode("PVCOBA"), StringDecoder.decode("PVCOBY"), 0);
    }

    /**
     * Accepts any Number but keeps only the low 32 bits through intValue; other types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((ClassNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((ClassNode) receiver).flags);
    }
}
