/*
 * Declares a marker annotation for types, fields and methods, kept in class files but not visible
 * through runtime reflection.
 */
package unnamed

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@EU4(Cn.N)
@VO5(allowedTargets = [En.M, En.U, En.P, En.Q, En.V])
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE, ElementType.FIELD, ElementType.METHOD)
@ZR4(message = "This API is internal to library.")
annotation class InternalApi2
