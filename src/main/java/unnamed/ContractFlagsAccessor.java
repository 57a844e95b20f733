package unnamed;

import crypto.strings.StringDecoder;

// Property reference to the flags field of ContractNode.
public final class ContractFlagsAccessor extends FieldAccessor {
    public static final ContractFlagsAccessor instance = new ContractFlagsAccessor();

    public ContractFlagsAccessor() {
        super(ContractNode.class, StringDecoder.decode("PVCeEu"), StringDecoder.decode("PVCeEx"), 0);
    }

    /**
     * Any Number is taken and narrowed to its low 32 bits by intValue; other value types throw
     * ClassCastException.
     */
    @Override
    public void setValue(Object receiver, Object value) {
        ((ContractNode) receiver).flags = ((Number) value).intValue();
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((ContractNode) receiver).flags);
    }
}
