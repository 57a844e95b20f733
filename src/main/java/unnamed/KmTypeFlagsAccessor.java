package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of KmTypeNode.
public final class KmTypeFlagsAccessor extends FieldAccessor {
    public static final KmTypeFlagsAccessor instance = new KmTypeFlagsAccessor();

    public KmTypeFlagsAccessor() {
        super(KmTypeNode.class, StringDecoder.decode("PVCu8N"), StringDecoder.decode("PVCu8y"), 0);
    }

    /**
     * Accepts any Number, keeping only its low 32 bits through intValue; other types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((KmTypeNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((KmTypeNode) receiver).flags);
    }
}
