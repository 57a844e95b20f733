/*
 * Type parameter descriptor built from a Java type parameter and a resolver context. The
 * constructor passes the storage manager, the container, TypeParameterBounds, the name, invariant
 * variance, the index and the loop checker to BaseDescriptor, then keeps the context and the Java
 * parameter. Super types are handed to the context's signature enhancement. Upper bounds are
 * translated one by one from the Java bounds by the context's type resolver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import crypto.strings.StringDecoder;

@SourceDebugExtension("SMAP\nLazyJavaTypeParameterDescriptor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyJavaTypeParameterDescriptor.kt\norg/jetbrains/kotlin/load/java/lazy/descriptors/LazyJavaTypeParameterDescriptor\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,75:1\n1563#2:76\n1634#2,3:77\n*S KotlinDebug\n*F\n+ 1 LazyJavaTypeParameterDescriptor.kt\norg/jetbrains/kotlin/load/java/lazy/descriptors/LazyJavaTypeParameterDescriptor\n*L\n62#1:76\n62#1:77,3\n*E\n")
public final class LazyJavaTypeParameter extends BaseDescriptor {
    @NotNull
    public final LazyJavaResolverContext context;
    @NotNull
    public final JavaTypeParameter typeParameter;

    public LazyJavaTypeParameter(@NotNull LazyJavaResolverContext lazyJavaResolverContext, @NotNull JavaTypeParameter javaTypeParameter, int i, @NotNull DeclarationDescriptor declarationDescriptor) {
        super(
                lazyJavaResolverContext.components.storageManager,
                declarationDescriptor,
                new TypeParameterBounds(lazyJavaResolverContext, javaTypeParameter, false, 4, null),
                javaTypeParameter.getName(),
                Dispatcher.INVARIANT,
                false,
                i,
                SourceElements.NO_SOURCE,
                lazyJavaResolverContext.components.supertypeLoopChecker
        );
        // These checks come after super because Java requires the constructor call first.
        Intrinsics.checkNotNullParameter(lazyJavaResolverContext, StringDecoder.decode("PVC1q3"));
        Intrinsics.checkNotNullParameter(javaTypeParameter, StringDecoder.decode("PVC1q1"));
        Intrinsics.checkNotNullParameter(declarationDescriptor, StringDecoder.decode("PVC1qU"));
        context = lazyJavaResolverContext;
        typeParameter = javaTypeParameter;
    }

    @Override
    @NotNull
    public List<KotlinTypeRef> resolveSuperTypes(@NotNull List<? extends KotlinTypeRef> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("PVC1qM"));
        // Passes this descriptor, the incoming list and the context to enhanceSuperTypes, and
        // returns its result unchanged.
        return context.components.signatureEnhancement.enhanceSuperTypes(this, list, context);
    }

    @Override
    public void reportSuperType(@NotNull KotlinTypeRef kotlinTypeRef) {
        // Only checks that the argument is non-null; nothing else is done with it.
        Intrinsics.checkNotNullParameter(kotlinTypeRef, StringDecoder.decode("PVC1qw"));
    }

    @Override
    @NotNull
    public List<KotlinTypeRef> resolveUpperBounds() {
        // Recomputes the bounds on each call through computeUpperBounds.
        return computeUpperBounds();
    }

    public final List<KotlinTypeRef> computeUpperBounds() {
        Collection<BoundType> upperBounds = typeParameter.getUpperBounds();
        // With no declared bounds, the result is a one-element list that holds the intersection of
        // the module's Any and nullable Any types.
        if (upperBounds.isEmpty()) {
            // Without declared bounds, fall back to the built-in any types
            return Lists.listOf(TypeIntersector.intersect(context.components.module.getBuiltIns().getAnyType(), context.components.module.getBuiltIns().getNullableAnyType()));
        } else {
            Collection<BoundType> bounds = upperBounds;
            // The list is presized from the bounds collection, so adding the elements below keeps
            // their order.
            Collection<KotlinTypeRef> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(bounds, 10));
            for (BoundType bound : bounds) {
                // Each Java bound is transformed with attributes marking upper-bound use, with
                // this descriptor passed in. The output therefore has one element per declared
                // bound.
                KotlinTypeRef element = context.typeResolver.transformJavaType(
                        bound,
                        JavaTypeAttributesKt.createAttributes(
                                LazyJavaType.UPPER_BOUNDS, false,
                                false, this, 3, null)
                );
                result.add(element);
            }
            return (List<KotlinTypeRef>) result;
        }
    }
}
