/*
 * Checked exception with no message or fields, so its type alone is the signal.
 */
package com.dravavo.app.exception;

public class InvalidTripEventsException extends Exception {}
