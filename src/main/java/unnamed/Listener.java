package unnamed;

/**
 * Accepts change handlers that are notified with a status code.
 */
public interface Listener {
    abstract class ChangeHandler {
        /**
         * Receives the listener that changed and a status code.
         */
        public abstract void onChanged(Listener source, int status);
    }

    void addListener(ChangeHandler handler);

    void removeListener(ChangeHandler handler);
}
