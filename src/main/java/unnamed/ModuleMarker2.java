/*
 * Marker annotation retained at runtime, so reflection can read it, and allowed on modules,
 * packages, types, methods and constructors.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({
        java.lang.annotation.ElementType.MODULE,
        java.lang.annotation.ElementType.PACKAGE,
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR,
        })
public @interface ModuleMarker2 {
}
