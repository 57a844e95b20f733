/*
 * Keeps an immutable set of attributes in slots inherited from AttributeSetBase, one slot per
 * attribute key id, filled through registerComponent at construction. Every operation returns
 * either this or a new instance built by fromList, so an instance is not changed after init. The
 * companion is the shared factory: it hands out the single empty set and assigns key ids through
 * getOrCompute.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class AttributeSet2 private constructor(list: List<Attribute<*>>) :
    AttributeSetBase<Attribute<*>, Attribute<*>>(),
    Iterable<Attribute<*>> {

    constructor(attribute: Attribute<*>) : this(listOf(attribute))

    override fun getFactory(): AttributeFactory<Attribute<*>, Attribute<*>> =
        AttributeSet2
    init {
        list.forEach {
            registerComponent(it.key, it)
        }
    }

    /**
     * Membership is checked by key slot, so an attribute whose key is already present returns this
     * even if it is a different attribute with that key.
     */
    operator fun plus(attribute: Attribute<*>): AttributeSet2 {
        return when {
            contains(attribute) -> {
                this
            }

            isEmpty() -> {
                AttributeSet2(attribute)
            }

            else -> {
                AttributeSet2.fromList(toList() + attribute)
            }
        }
    }

    /**
     * Removal matches by equality over the stored attributes; when nothing equal is found the size
     * is unchanged and this is returned without building a copy.
     */
    operator fun minus(attribute: Attribute<*>): AttributeSet2 {
        when {
            isEmpty() -> {
                return this
            }

            else -> {
                val remaining = arrayMap.filter { it != attribute }
                if (remaining.size == arrayMap.size) {
                    return this
                }
                return AttributeSet2.fromList(remaining)
            }
        }
    }

    /**
     * Combines slot by slot across every known key index: when only this side's slot is empty, the
     * other attribute's union is called with null, and slots whose result is null are dropped.
     */
    fun union(jk: AttributeSet2): AttributeSet2 {
        if (isEmpty() && jk.isEmpty()) {
            return this
        }
        return AttributeSet2.fromList(
            AttributeSet2.allIndices()
                .map { index ->
                    val i = index.toInt()
                    val a = arrayMap[i]
                    val b = jk.arrayMap[i]
                    when {
                        a == null -> b?.union(a)
                        else -> a.union(b)
                    }
                }
                .filterNotNull()
        )
    }

    fun contains(attribute: Attribute<*>): Boolean {
        val index = AttributeSet2.getId(attribute.key)
        return arrayMap[index] != null
    }

    fun intersect(jk: AttributeSet2): AttributeSet2 {
        if (isEmpty() && jk.isEmpty()) {
            return this
        }
        return AttributeSet2.fromList(
            AttributeSet2.allIndices()
                .map { index ->
                    val i = index.toInt()
                    val a = arrayMap[i]
                    val b = jk.arrayMap[i]
                    when {
                        a == null -> b?.intersect(a)
                        else -> a.intersect(b)
                    }
                }
                .filterNotNull()
        )
    }

    companion object : AttributeFactory<Attribute<*>, Attribute<*>> {
        private val EMPTY = AttributeSet2(emptyList())

        fun getEmpty(): AttributeSet2 {
            return EMPTY
        }

        /**
         * Lock-free read first; on a miss the map is rechecked under its monitor, so concurrent
         * callers of this method for one key run block once and all get the same id.
         */
        override fun getOrCompute(
            concurrentMap: ConcurrentHashMap<String, Int>,
            key: String,
            block: (String) -> Int
        ): Int {
            val index = concurrentMap.get(key)
            if (index != null) {
                return index
            }
            return synchronized(concurrentMap) {
                val existing = concurrentMap.get(key)
                if (existing != null) {
                    existing
                } else {
                    val computed = block(key)
                    concurrentMap.putIfAbsent(key, computed)
                    computed
                }
            }
        }

        /**
         * An empty list always yields the shared EMPTY instance rather than a new set.
         */
        fun fromList(list: List<Attribute<*>>): AttributeSet2 {
            return when {
                list.isEmpty() -> {
                    return this.getEmpty()
                }
                else -> {
                    AttributeSet2(list)
                }
            }
        }
    }
}
