/*
 * Defines a log sink for events, debug and error entries, plus flush. Both default methods pass
 * oneshot as false: logEvent goes to logEventSync and logEventChecked to logEventAsync. NoOp gives
 * every abstract method an empty body, so its shared INSTANCE, and the defaults called through it,
 * discard everything. Its int constructor ignores the argument.
 */
package unnamed;

public interface EventLogger {
    void flush();

    void logDebug(String tag, Object event);

    default void logEvent(String tag, Object event) {
        logEventSync(tag, event, false);
    }

    void logEventAsync(String tag, Object event, boolean oneshot);

    default void logEventChecked(String tag, Object event) {
        logEventAsync(tag, event, false);
    }

    void logEventSync(String tag, Object event, boolean oneshot);

    void logError(String tag, Object event);

    class NoOp implements EventLogger {
        public static final EventLogger INSTANCE = new NoOp(0);

        public NoOp() {
        }

        @Override // unnamed.EventLogger
        public void flush() {
        }

        @Override // unnamed.EventLogger
        public void logDebug(String tag, Object event) {
        }

        @Override // unnamed.EventLogger
        public void logError(String tag, Object event) {
        }

        @Override // unnamed.EventLogger
        public void logEventSync(String tag, Object event, boolean oneshot) {
        }

        @Override // unnamed.EventLogger
        public void logEventAsync(String tag, Object event, boolean oneshot) {
        }

        public NoOp(int ignored) {
        }
    }
}
