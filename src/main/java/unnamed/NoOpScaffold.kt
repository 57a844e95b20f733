/*
 * Declares an empty subclass of PreconditionChecksKt that adds nothing.
 */
package unnamed

class NoOpScaffold : PreconditionChecksKt() {
}
