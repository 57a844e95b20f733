/*
 * Adapts SkeletonKt.clearSemanticsInternal to a one-argument handler; an argument that is not a
 * CheckedState throws ClassCastException.
 */
package unnamed;

public final class ContentDescriptorMapper
implements ActionHandler {
    public ContentDescriptorMapper() {
    }

    @Override
    public final Object invoke(Object checkedState) {
        return SkeletonKt.clearSemanticsInternal((CheckedState)checkedState);
    }

    public ContentDescriptorMapper(int unused) {
    }
}
