/*
 * A single method: the caller names the action and the implementation delivers it.
 */
package unnamed;

/** Tells the app's screens that something changed, by an action name. */
public interface Broadcaster {
    void broadcast(String action);
}
