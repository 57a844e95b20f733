/*
 * Holds a double constant whose type is looked up in the given scope's built-in types rather than
 * stored on the literal, and whose text form is the number plus a fixed suffix.
 */
package unnamed;

import crypto.strings.StringDecoder;

/** Represents a primitive [Double] value. */
public final class DoubleLiteral extends ValueHolder2<Double> {
     public DoubleLiteral(double value) {
        super(value);
    }

    @Override
    @NonNull2
    public AnnotatedTypeBase convert(@NonNull2 DocumentScope module) {
        DL2.p(module, StringDecoder.decode("PVCTuh"));
         // The type object comes from the scope passed in, so the result depends on that scope and
         // not on the literal's own state.
         AnnotatedTypeBase AnnotatedType = module.builtInTypes().getDoubleType();
        DL2.o(AnnotatedType, StringDecoder.decode("PVCTIF"));
        return AnnotatedType;
    }

    @Override
    @NonNull2
    public String toString() {
        // The stored value is read through Number.doubleValue before the decoded suffix is
        // appended.
        return ((Number) value).doubleValue() + StringDecoder.decode("PVCTIV");
    }
}
