/*
 * Flexible type that pairs a delegate FlexibleTypeBase with a second type reference, kept in the
 * field named annotations, and exposes them as primary and secondary components. Its bounds are
 * copied from the delegate. Nullability and attribute changes are applied to the delegate and the
 * pair is rebuilt through EnhancementSupport.wrapEnhancement, so the second reference follows the
 * delegate through those changes.
 */
package unnamed;

import strings.crypto.StringDecoder;

public final class DelegatingFlexibleType
extends FlexibleTypeBase
implements ComponentHolder {
    @NonNull2
    public final FlexibleTypeBase delegate;
    @NonNull2
    public final KotlinTypeRef annotations;

    public DelegatingFlexibleType(@NonNull2 FlexibleTypeBase delegate, @NonNull2 KotlinTypeRef annotations) {
        // lowerBound and upperBound come straight from the delegate, so this type reports exactly
        // the delegate's bounds.
        super(delegate.lowerBound, delegate.upperBound);
        Intrinsics.p(delegate, StringDecoder.decode("PVCEBR"));
        Intrinsics.p(annotations, StringDecoder.decode("PVCEB8"));
        this.delegate = delegate;
        this.annotations = annotations;
    }

    @Override
    @NonNull2
    public ResolvedType withNullability(boolean nullable) {
        // Nullability is changed on both sides, the delegate and the unwrapped second type, before
        // they are paired again.
        return EnhancementSupport.wrapEnhancement(this.delegate.withNullability(nullable), this.annotations.unwrap().withNullability(nullable));
    }

    @Override
    public ResolvedType refineType(TypeRefiner typeRefiner) {
        return this.refine(typeRefiner);
    }

    @Override
    @NonNull2
    public ResolvedType replaceAttributes(@NonNull2 AttributeSet2 attributeSet2) {
        Intrinsics.p(attributeSet2, StringDecoder.decode("PVCEBe"));
        // Only the delegate gets the new attributes; the second reference is re-attached
        // unchanged.
        return EnhancementSupport.wrapEnhancement(this.delegate.replaceAttributes(attributeSet2), this.annotations);
    }

    @Override
    @NonNull2
    public AnnotatedTypeBase getDelegateType() {
        return this.delegate.getDelegateType();
    }

    @Override
    @NonNull2
    public String render(@NonNull2 TypeRenderer renderer, @NonNull2 RenderOptions options) {
        Intrinsics.p(renderer, StringDecoder.decode("PVCEBn"));
        Intrinsics.p(options, StringDecoder.decode("PVCEBS"));
        // When options.isEnabled() is true the second reference is rendered in place of the
        // delegate.
        return options.isEnabled() ? renderer.renderType(this.annotations) : this.delegate.render(renderer, options);
    }

    @NonNull2
    public FlexibleTypeBase getDelegate() {
        return this.delegate;
    }

    @Override
    @NonNull2
    public DelegatingFlexibleType refine(@NonNull2 TypeRefiner typeRefiner) {
        Intrinsics.p(typeRefiner, StringDecoder.decode("PVCEBE"));
        // Both parts go through the refiner, and the refined delegate is cast back to
        // FlexibleTypeBase to build the new pair.
        return new DelegatingFlexibleType((FlexibleTypeBase)typeRefiner.refineType(this.delegate), typeRefiner.refineType(this.annotations));
    }

    @Override
    public ResolvedType getPrimary() {
        return this.delegate;
    }

    @Override
    @NonNull2
    public KotlinTypeRef getSecondary() {
        return this.annotations;
    }

    @Override
    @NonNull2
    public String toString() {
        return StringDecoder.decode("PVCEBd") + this.annotations + StringDecoder.decode("PVCEB2") + this.delegate;
    }
}
