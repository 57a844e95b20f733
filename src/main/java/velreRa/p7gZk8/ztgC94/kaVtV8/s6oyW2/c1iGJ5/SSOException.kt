/*
 * Unchecked exception type with no message or cause.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5

class SSOException : RuntimeException()
