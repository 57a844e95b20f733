/*
 * Marker interface that adds no members, so every Displayable is also a Renderable.
 */
package unnamed

public interface Displayable : Renderable
