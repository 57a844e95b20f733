/*
 * Checked exception that carries only a wrapped cause and no message of its own.
 */
package com.dravavo.app.exception;

public class CryptoException extends Exception {

  public CryptoException(Throwable cause) {
    super(cause);
  }
}
