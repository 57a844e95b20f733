/*
 * Documented annotation kept at run time and allowed on type uses and type parameters, so
 * reflection can read it; it is meta-annotated with @RH5(Rt6.class).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RH5(Rt6.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker4 {}
