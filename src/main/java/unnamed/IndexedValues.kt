/*
 * Declares a lookup from a key to an index, plus read access by index. It also supplies one shared
 * empty implementation that finds no key and returns null at every index.
 */
package unnamed

interface IndexedValues {
    fun indexOf(key: Any): Int
    operator fun get(index: Int): Any?

    class EmptyIndexedValues : IndexedValues {
        override fun indexOf(key: Any): Int {
            return -1
        }

        override fun get(index: Int): Nothing? {
            return null
        }

        companion object {
            val EMPTY = EmptyIndexedValues()
        }
    }

    companion object {
        val EMPTY: EmptyIndexedValues = EmptyIndexedValues.EMPTY
    }
}
