/*
 * Interface for objects that report a non-null TypeDescriptor through getType.
 */
package unnamed;

public interface TypedItem {
    @NonNull2
    TypeDescriptor getType();
}
