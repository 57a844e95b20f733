/*
 * Wraps a class loader as a key compared by identity of the weakly held loader, with the identity
 * hash taken up front so it stays stable.
 */
package unnamed

import java.lang.ref.WeakReference
import crypto.strings.StringDecoder

internal class WeakClassLoaderKey(classLoader: ClassLoader) {
    val loaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)
    val hash: Int = System.identityHashCode(classLoader)
    var classloader: ClassLoader? = classLoader

    override fun equals(other: Any?): Boolean {
        // Keys whose loaders have both been collected compare equal, since both references return
        // null.
        return other is WeakClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int = hash

    override fun toString(): String = loaderRef.get()?.toString() ?: StringDecoder.decode("PVCS5C")
}
