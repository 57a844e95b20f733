/*
 * Wraps a QualifiedName as a key whose equality depends only on that name, and caches a parent
 * link that is filled either by child() or on the first parent() call.
 */
package unnamed

import strings.crypto.StringDecoder

class AnnotationKey {
    val name: QualifiedName

    // Lazily computed parent key
    @Transient
    private var parent: AnnotationKey? = null

    constructor(name: QualifiedName) {
        this.name = name
    }

    private constructor(name: QualifiedName, parent: AnnotationKey?) {
        this.name = name
        this.parent = parent
    }

    constructor(s: String) {
        name = QualifiedName(s, this)
    }


    fun asString() = name.fqName


    /**
     * The new child records this key as its parent, so its parent() call needs no rebuild.
     */
    fun child(en: TypeDescriptor) = AnnotationKey(name.child(en), this)


    fun isRoot() = name.isRoot()


    /**
     * Returns the cached parent if present; for a root key throws IllegalStateException, otherwise
     * builds the key from name.parent() and caches it.
     */
    fun parent(): AnnotationKey {
        return parent ?: if (name.isRoot()) throw IllegalStateException(StringDecoder.decode("PVCkGj")) else AnnotationKey(name.parent()).also { p -> parent = p }
    }

    fun pathSegments() = name.pathSegments()


    fun shortName() = name.shortName()


    fun lastSegment() = name.lastSegment()


    fun startsWith(en: TypeDescriptor) = name.startsWith(en)


    /**
     * Only name is compared; the cached parent plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotationKey) return false

        if (name != other.name) return false

        return true
    }


    override fun hashCode(): Int {
        return name.fqName.hashCode()
    }


    override fun toString() = name.toString()


    companion object {
        @JvmField
        val ROOT = AnnotationKey(StringDecoder.decode("PVCkGo"))

        @JvmStatic
        fun fromSegment(en: TypeDescriptor) = AnnotationKey(QualifiedName.fromSegment(en))
    }
}
