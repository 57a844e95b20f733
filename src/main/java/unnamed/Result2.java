package unnamed;

import java.util.Collections;
import java.util.Map;

import crypto.strings.StringDecoder;

/**
 * Result of an operation together with its status.
 * @param <T> the type of the result.
 */
public interface Result2<T> {
    Status2 getStatus();
    T getResult();

    /**
     * Result holding a value.
     * @param <R> {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    class Success<R> implements Result2<R> {
        /**
         * A single shared instance with a null value. empty() casts it to any R, which works only
         * because the value is null.
         */
        public static final Success EMPTY = new Success<>(null);

        public static <R> Success<R> empty() {
            return (Success<R>) EMPTY;
        }

        public final R value;

        /**
         * Build a new Success instance.
         * @param value the success value.
         */
        public Success(R value) {
            this.value = value;
        }

        @Override
        public Status2 getStatus() {
            // Success reports Pending, whose getStatus is false, rather than a resolved status.
            return Status2.Pending.INSTANCE;
        }

        @Override
        public R getResult() {
            return this.value;
        }
    }

    interface Status2 {
        /**
         * ResolvedStatus always returns true and Pending always false.
         */
        boolean getStatus();

        /**
         * Status carrying a code, a resolution action and extra values.
         */
        class ResolvedStatus implements Status2 {
            public final int code;
            public final ResolutionAction resolution;
            public final Map<String, String> extras;

            /**
             * Instantiate a new ResolvedStatus instance without extras.
             * @param code the status code.
             * @param resolution the resolution action.
             */
            public ResolvedStatus(int code, ResolutionAction resolution) {
                // Collections.EMPTY_MAP is immutable, so extras built this way cannot be modified.
                this(code, resolution, Collections.EMPTY_MAP);
            }

            /**
             * Instantiate a new ResolvedStatus instance.
             * @param code the status code.
             * @param resolution the resolution action.
             * @param extras a map of extra key-value pairs.
             */
            public ResolvedStatus(int code, ResolutionAction resolution, Map<String, String> extras) {
                this.code = code;
                this.resolution = resolution;
                this.extras = extras;
            }

            /**
             * Creates a ResolvedStatus with the given code and a single message extra.
             * @param code the status code.
             * @param message the message stored in the extras.
             * @return a new ResolvedStatus instance.
             */
            public static ResolvedStatus withMessage(int code, String message) {
                // singletonMap is immutable and holds exactly one entry, under a decoded key.
                return new ResolvedStatus(code, ResolutionAction.MESSAGE, Collections.singletonMap(StringDecoder.decode("PVCfDk"), message));
            }

            @Override
            public boolean getStatus() {
                return true;
            }

            public ResolutionAction getResolution() {
                return this.resolution;
            }

            public Map<String, String> getExtras() {
                return this.extras;
            }

            public int getCode() {
                return this.code;
            }
        }

        class Pending implements Status2 {
            /**
             * Not final, so assigning INSTANCE changes what every Success reports.
             */
            public static Status2 INSTANCE = new Pending(0);

            public Pending() { }

            @Override
            public boolean getStatus() {
                return false;
            }

            /**
             * The int argument is ignored; both constructors do nothing.
             */
            public Pending(int i) { }
        }
    }
}
