/*
 * Declares a one-method contract whose implementers return a ProvidedContent each time provide is
 * called.
 */
package unnamed

interface ContentProvider2 {
    fun provide(): ProvidedContent
}
