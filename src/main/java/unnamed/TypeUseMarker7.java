/*
 * Annotation with no members, kept at runtime for type uses. IntRange lists it in its TargetMeta,
 * and it carries Marker2 and an empty TargetMeta itself.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetMeta({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Marker2
public @interface TypeUseMarker7 {
}
