/*
 * Declares a single source that hands out a ReadableSnapshot when asked.
 */
package unnamed

interface ContentProvider {

    fun getContent(): ReadableSnapshot
}
