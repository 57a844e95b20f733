/*
 * Finds the container annotation class named by a @Repeatable annotation. It uses one lazily
 * built, shared holder for the Repeatable class and a method on it fetched through
 * ReflectionProxy.
 */
package unnamed

import protection.reflection.ReflectionProxy
import protection.strings.StringDecoder
import java.lang.annotation.Repeatable
import java.lang.reflect.Method

object RepeatableAnnotationLoader {

    private var cachedContainer: RepeatableContainer? = null

    fun findContainerClass(klass: Class<out Annotation>): Class<out Annotation>? {
        // Checking again inside the lock keeps concurrent first calls to a single stored
        // container.
        val cachedContainer = cachedContainer ?: synchronized(this) {
            cachedContainer ?: createRepeatableContainer().also { cachedContainer = it }
        }

        // Returns null when the holder has no Repeatable class or when klass isn't marked
        // @Repeatable.
        val repeatableAnnotation = cachedContainer.repeatableClass
                ?.let { klass.getAnnotation(it) }
                ?: return null

        val valueMethod = cachedContainer.valueMethod ?: return null
        // The stored method is invoked on this @Repeatable instance, and its result is cast to an
        // annotation class.
        return valueMethod.invoke(repeatableAnnotation) as Class<out Annotation>
    }

    fun createRepeatableContainer(): RepeatableContainer {
        val repeatableClass = Repeatable::class.java
        val valueMethod = ReflectionProxy.getMethod(repeatableClass, StringDecoder.decode("PVCfbo"))
        return RepeatableContainer(
                repeatableClass,
                valueMethod
        )
    }

    class RepeatableContainer(
            val repeatableClass: Class<out Annotation>?,
            val valueMethod: Method?
    )
}
