/*
 * Joins two non-null annotation groups. If either is empty it returns the other unchanged;
 * otherwise it wraps both in a combined group.
 */
package unnamed;

import obfuscation.strings.StringDecoder;

public final class CollectionUtils3 {
    @NonNull2
    public static final AnnotationGroup plus(@NonNull2 final AnnotationGroup annotations, @NonNull2 final AnnotationGroup annotations2) {
        NullChecks.checkParameter(annotations, StringDecoder.decode("PVCAZQ"));
        NullChecks.checkParameter(annotations2, StringDecoder.decode("PVCAZz"));
        return annotations.isEmpty() ? annotations2 : (annotations2.isEmpty() ? annotations : new CombinedAnnotationGroup(annotations, annotations2));
    }
}
