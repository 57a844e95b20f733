/*
 * A marker type that extends Marker8 and declares no members of its own.
 */
package unnamed;

public interface SubscriberMarker extends Marker8 {
}
