/*
 * Resolver that builds the type for a non-null scope through TypeFactory with TypeKinds.DEFAULT,
 * and DEFAULT is a shared instance made through the int constructor.
 */
package unnamed;

import security.crypto.StringDecoder;

public final class DefaultTypeResolver implements TypeResolver {
   @NonNull2
   public static final DefaultTypeResolver DEFAULT = new DefaultTypeResolver(0);

   public DefaultTypeResolver() {
   }

   @Override
   @Nullable2
   public KotlinType resolve(@NonNull2 DocumentScope scope) {
      Intrinsics.checkNotNullParameter(scope, StringDecoder.decode("PVCRUg"));
      TypeKinds.Companion.getClass();
      return TypeFactory.create(scope, TypeKinds.DEFAULT);
   }

   public DefaultTypeResolver(int i) {
   }
}
