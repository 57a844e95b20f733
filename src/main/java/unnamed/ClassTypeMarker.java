/*
 * Marker interface that adds no members to Marker3.
 */
package unnamed;

public interface ClassTypeMarker extends Marker3 {
}
