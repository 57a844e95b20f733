/*
 * Extends BaseComponent with lifecycle hooks and matching methods whose defaults do nothing,
 * return 0 or return Resolution.DEFAULT_RESOLUTION, so an implementer only has to supply name().
 * NoOpComponent is a singleton implementation that returns EmptyCloseable.EMPTY from getMode and
 * SentinelHolder.Sentinel.INSTANCE from lookup for any name.
 */
package unnamed;

import protect.strings.StringDecoder;

public interface Component extends BaseComponent {

    default Resolution resolve(RequestMode mode) {
        return Resolution.DEFAULT_RESOLUTION;
    }

    default int matchStart(CharSequence s) {
        return 0;
    }

    default int matchIndex(CharSequence quality) {
        return 0;
    }

    default int matchEnd(CharSequence page) {
        return 0;
    }

    default void onStop() {}

    default void onPause() {}
    default void onResume() {}


    String name();

    final class NoOpComponent implements Component {
        /**
         * Built through the int constructor, whose argument is ignored.
         */
        public final static Component INSTANCE = new NoOpComponent(0);

        public NoOpComponent() {}

        @Override
        public EmptyCloseable getMode() {
            return EmptyCloseable.EMPTY;
        }

        @Override
        public SentinelHolder lookup(String resourceName) {
            return SentinelHolder.Sentinel.INSTANCE;
        }

        @Override
        public void onStop() {}

        @Override
        public void onResume() {}

        @Override
        public String name() {
            return StringDecoder.decode("PVCOA1");
        }

        public NoOpComponent(int i) {}
    }
}
