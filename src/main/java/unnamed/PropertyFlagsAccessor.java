package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of PropertyNode.
public final class PropertyFlagsAccessor extends FieldAccessor {
    public static final PropertyFlagsAccessor instance = new PropertyFlagsAccessor();

    public PropertyFlagsAccessor() {
        super(PropertyNode.class, StringDecoder.decode("PVCUIg"), StringDecoder.decode("PVCUIJ"), 0);
    }

    /**
     * Accepts any Number and stores only the low 32 bits through intValue; other value types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((PropertyNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((PropertyNode) receiver).flags);
    }
}
