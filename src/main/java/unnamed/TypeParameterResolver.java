/*
 * Turns Java type parameters declared by one owner into lazy descriptors. The constructor maps
 * each declared parameter to its index and wraps createTypeParameter in a memoized function from
 * the storage manager. findClassifier asks that function first. When it gets null, meaning the
 * parameter is not declared by this owner, it defers to the resolver held by the context it was
 * built with. Each descriptor's index is offset plus the parameter's index from the map.
 */
package unnamed;

import java.util.Map;

import protection.crypto.StringDecoder;

public final class TypeParameterResolver implements TypeParameterLookup {
  @NonNull2
  public final ResolverContext context;

  @NonNull2
  public final ContainingDeclaration owner;

  /**
   * Added to a parameter's index from the map; offset 2 and index 1 give descriptor index 3.
   */
  public final int offset;

  /**
   * A parameter absent from this map is not declared by the owner, and createTypeParameter returns
   * null for it.
   */
  @NonNull2
  public final Map<JavaTypeParameter, Integer> typeParamIndices;

  @NonNull2
  public final MemoizedFunction<JavaTypeParameter, LazyJavaTypeParameter> typeCache;

  public TypeParameterResolver(@NonNull2 ResolverContext context, @NonNull2 ContainingDeclaration owner, @NonNull2 TypeParameterOwner typeParameterOwner, int offset) {
    // The null checks run before any field is assigned, so a null argument fails before any state
    // is stored.
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCneI"));
    Intrinsics.checkNotNullParameter(owner, StringDecoder.decode("PVCne3"));
    Intrinsics.checkNotNullParameter(typeParameterOwner, StringDecoder.decode("PVCne1"));
    this.context = context;
    this.owner = owner;
    this.offset = offset;
    this.typeParamIndices = CollectionUtils.mapToIndex(typeParameterOwner.getTypeParameters());
    // Assigned last, after context, owner, offset and typeParamIndices, which createTypeParameter
    // reads.
    this.typeCache = context.components.storageManager.createMemoizedFunction(new TypeParameterCreator(this));
  }

  /**
   * Calls createTypeParameter directly, so it bypasses typeCache.
   */
  public static LazyJavaTypeParameter resolveTypeParameter(TypeParameterResolver resolver, JavaTypeParameter typeParameter) {
    return createTypeParameter(resolver, typeParameter);
  }

  // Builds the lazy descriptor for a parameter declared by this owner; null for any other parameter
  public static final LazyJavaTypeParameter createTypeParameter(TypeParameterResolver resolver, JavaTypeParameter typeParameter) {
    Intrinsics.checkNotNullParameter(typeParameter, StringDecoder.decode("PVCneU"));
    Integer number = resolver.typeParamIndices.get(typeParameter);
    if (number != null) {
      int index = number.intValue();
      // The descriptor gets a child of the resolver's context tied to this resolver, carrying the
      // owner's annotations, plus the index offset + index.
      return new LazyJavaTypeParameter(ResolverContexts.withAnnotations(ResolverContexts.child(resolver.context, resolver), resolver.owner.getAnnotations()), typeParameter, resolver.offset + index, resolver.owner);
    }
    return null;
  }

  @Override
  @Nullable
  public TypeParameter findClassifier(@NonNull2 JavaTypeParameter typeParameter) {
    Intrinsics.checkNotNullParameter(typeParameter, StringDecoder.decode("PVCneM"));
    LazyJavaTypeParameter lazyJavaTypeParameter = this.typeCache.invoke(typeParameter);
    if (lazyJavaTypeParameter != null)
      return lazyJavaTypeParameter; 
    // Fallback for parameters this owner does not declare.
    return this.context.typeParameterResolver.findClassifier(typeParameter);
  }
}
