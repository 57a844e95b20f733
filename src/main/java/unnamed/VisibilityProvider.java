/*
 * Model element that exposes a non-null SortKey through getVisibility.
 */
package unnamed;

public interface VisibilityProvider extends ModelElement {

    @NotNull
    SortKey getVisibility();
}
