package unnamed;

/**
 * Checks both arguments for null and returns an exception with the given message.
 */
public final class IllegalStateFactory {

    /**
     * The exception is returned, not thrown; the caller has to throw it. Both checks run before it
     * is built.
     */
    public static IllegalStateException illegalState(ResponseReader reader, String readerMessage, ScalarAdapters adapters, String adaptersMessage, String errorMessage) {
        NullChecks.checkParameter(reader, readerMessage);
        NullChecks.checkParameter(adapters, adaptersMessage);
        return new IllegalStateException(errorMessage);
    }

}
