/*
 * Descriptor that also reports mutability, a possibly null name and a non-null type.
 */
package unnamed;

public interface FieldDescriptor extends Descriptor {
    boolean isMutable();

    @MaybeNull
    Name getName();

    @NonNull2
    FieldType getType();
}
