/*
 * Unchecked exception whose message names the argument, or says "Argument" when the name is null.
 */
package com.dravavo.app.exception;

public class NullArgumentException extends IllegalArgumentException {
    public NullArgumentException(String argument) {
        super((argument != null ? argument : "Argument") + " must not be null.");
    }
}
