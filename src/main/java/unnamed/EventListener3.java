/*
 * Listener subtype with one callback that receives a non-null Event.
 */
package unnamed;

public interface EventListener3 extends Listener {
    void onEvent(@NonNull Event event);
}
