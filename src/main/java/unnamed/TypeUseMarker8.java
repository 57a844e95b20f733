/*
 * Declares an empty type-use annotation, kept at runtime and documented, and itself marked with
 * MarkerFor naming TypeUseMarkerClass.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerFor(
        TypeUseMarkerClass.class
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
public @interface TypeUseMarker8 {
}
