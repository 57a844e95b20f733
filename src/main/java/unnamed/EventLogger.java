package unnamed;

/**
 * Logging sink for tagged events with synchronous and asynchronous paths.
 */
public interface EventLogger {
    void flush();

    void logDebug(String str, Object obj);

    /**
     * Defaults to the synchronous path with the flag false.
     */
    default void logEvent(String tag, Object event) {
        logEventSync(tag, event, false);
    }

    void logEventAsync(String tag, Object event, boolean oneshot);

    /**
     * Despite the name, this goes to the asynchronous path with the flag false.
     */
    default void logEventChecked(String tag, Object event) {
        logEventAsync(tag, event, false);
    }

    void logEventSync(String str, Object obj, boolean z);

    void logError(String str, Object obj);

    /**
     * Implementation that discards every call; INSTANCE can be shared because it holds no state.
     */
    class NoOp implements EventLogger {
        public static final EventLogger INSTANCE = new NoOp(0);

        public NoOp() {
        }

        @Override // unnamed.EventLogger
        public void flush() {
        }

        @Override // unnamed.EventLogger
        public void logDebug(String str, Object obj) {
        }

        @Override // unnamed.EventLogger
        public void logError(String str, Object obj) {
        }

        @Override // unnamed.EventLogger
        public void logEventSync(String str, Object obj, boolean z) {
        }

        @Override // unnamed.EventLogger
        public void logEventAsync(String str, Object obj, boolean z) {
        }

        /**
         * The int argument is ignored.
         */
        public NoOp(int i) {
        }
    }
}
