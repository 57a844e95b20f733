/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

class SSOException() : RuntimeException()
