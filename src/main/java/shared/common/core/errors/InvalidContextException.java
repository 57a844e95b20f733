/*
 * Unchecked, so callers need not declare it; it carries a message but no cause.
 */
package shared.common.core.errors;

/** A screen part attached to a context that lacks what the part needs from it. */
public class InvalidContextException extends RuntimeException {
    public InvalidContextException(String message) {
        super(message);
    }
}
