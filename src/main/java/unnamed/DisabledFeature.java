/*
 * Feature that always reports itself disabled; withAnnotatedType returns a new disabled instance,
 * so the off state carries over.
 */
package unnamed;

public final class DisabledFeature extends FeatureBase {
    public DisabledFeature(@NonNull2 AnnotatedTypeBase annotatedType) {
        super(annotatedType);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    @NonNull2
    public DisabledFeature withAnnotatedType(@NonNull2 AnnotatedTypeBase annotatedType) {
        return new DisabledFeature(annotatedType);
    }
}
