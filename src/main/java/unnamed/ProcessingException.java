/*
 * Checked exception carrying a message and an optional cause; the int parameter of the third
 * constructor is ignored.
 */
package unnamed;

public class ProcessingException extends Exception {

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Exception e) {
        super(message, e);
    }

    public ProcessingException(String message, int unused) {
        super(message);
    }
}
