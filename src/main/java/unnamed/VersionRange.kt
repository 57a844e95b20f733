/*
 * Class annotation holding a from/to integer pair and a spec class that defaults to Any.
 */
package unnamed

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class VersionRange(
    val from: Int,
    val to: Int,
    val spec: KClass<*> = Any::class
)
