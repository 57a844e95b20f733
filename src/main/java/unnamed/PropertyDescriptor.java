/*
 * Read-only view of a property declaration built on CallableDeclaration and Annotated; parts that
 * may be absent are marked nullable, while collections and the original are non-null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface PropertyDescriptor extends CallableDeclaration, Annotated {
    /**
     * Narrows the inherited return type to property descriptors.
     */
    @Override
    @NonNull2
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    @NonNull2
    List<ValueParameterDescriptor> getValueParameters();

    @Nullable
    KotlinType getType();

    @Nullable
    FieldDescriptor getBackingField();

    @Nullable
    FieldDescriptor getDelegateField();

    @Nullable
    PropertyGetter getGetter();

    @NonNull2
    PropertyDescriptor getOriginal();

    PropertyDescriptor substitute(@NonNull2 TypeSubstitutor substitutor);
}
