/*
 * Interface exposing a type's reified flag, optional default type, parameters, supertypes and
 * owner, plus substitution returning a GenericType.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface GenericType extends TypeMarker {
   boolean isReified();

   @Nullable
   ReadableSnapshot getDefaultType();

   @NotNull
   List<TypeParameter> getParameters();

   @NotNull
   Collection<KotlinTypeRef> getSupertypes();

   @NotNull
   GenericType substitute(@NotNull Substitution substitution);

   @NotNull
   TypeOwner getOwner();
}
