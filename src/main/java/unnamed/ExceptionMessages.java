package unnamed;

/**
 * Appends exception messages to a {@link StringBuilder}.
 */
public final class ExceptionMessages {

    public static String appendMessage(Exception rootCause, StringBuilder output) {
        // A null message is appended as "null", and the whole builder content is returned.
        return output.append(rootCause.getMessage()).toString();
    }
}
