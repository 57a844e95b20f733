/*
 * Interface exposing a non-null primary permission and a non-null secondary type reference.
 */
package unnamed;

public interface ComponentHolder {
    @NonNull2
    Permission getPrimary();

    @NonNull2
    KotlinTypeRef getSecondary();
}
