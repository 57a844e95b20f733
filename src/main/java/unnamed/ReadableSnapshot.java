/*
 * Read-only snapshot contract that adds a copy operation and metadata and selection accessors, all
 * annotated as non-null.
 */
package unnamed;

public interface ReadableSnapshot extends SnapshotBase {

    @NonNull2
    ReadableSnapshot copy();

    @NonNull2
    GenericType getMetadata();

    @NonNull2
    AnnotatedTypeBase getSelection();

}
