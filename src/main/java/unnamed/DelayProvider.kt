/*
 * Returns a delay type's size through an open, overridable method.
 */
package unnamed

open class DelayProvider {
    open fun getTypeSize(type: DelayType): Long {
        return type.size
    }
}
