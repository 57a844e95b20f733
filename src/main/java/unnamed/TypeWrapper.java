/*
 * Wraps a KotlinType so that the type alone is its identity: equals and hashCode use only key,
 * while getType and toString read the type's annotated form. Each wrapper records a root, which is
 * the parent wrapper passed in or, when none is given, the wrapper itself.
 */
package unnamed;

import security.crypto.StringDecoder;

public class TypeWrapper implements Typed, TypeProvider {
	@NotNull
	public final KotlinType key;
	@NotNull
	public final TypeWrapper root;
	@NotNull
	public final KotlinType original;

	public TypeWrapper(@NotNull KotlinType kotlinType, @Nullable TypeWrapper typeWrapper) {
		Intrinsics.checkNotNullParameter(kotlinType, StringDecoder.decode("PVCUuI"));
		this.key = kotlinType;
		this.root = typeWrapper != null ? typeWrapper : this;
		this.original = kotlinType;
	}

	@Override
	@NotNull
	public AnnotatedTypeBase getType() {
		AnnotatedTypeBase annotatedType = this.key.getAnnotatedType();
		Intrinsics.checkNotNullExpressionValue(annotatedType, StringDecoder.decode("PVCUu3"));
		return annotatedType;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		TypeWrapper TypeWrapper = null;
		KotlinType kotlinType = this.key;
		if (obj instanceof TypeWrapper) {
			TypeWrapper = (TypeWrapper) obj;
		}
		// An argument that is not a TypeWrapper is compared against null, which gives false
		// because the constructor checked that key is non-null.
		return Intrinsics.areEqual(kotlinType, TypeWrapper != null ? TypeWrapper.key : null);
	}

	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	@NotNull
	public final KotlinType getKey() {
		return this.key;
	}

	@Override
	@NotNull
	public String toString() {
		return new StringBuilder(StringDecoder.decode("PVCUu1")).append(getType()).append('}').toString();
	}
}
