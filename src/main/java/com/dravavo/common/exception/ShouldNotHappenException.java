package com.dravavo.common.exception;

/**
 * Unchecked, so it can be thrown from any method without being declared.
 */
public class ShouldNotHappenException extends RuntimeException {

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ShouldNotHappenException(final String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public ShouldNotHappenException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public ShouldNotHappenException(final Throwable throwable) {
        super(throwable);
    }

}
