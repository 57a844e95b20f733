/*
 * Type-use qualifier annotation retained at runtime; it extends BaseQualifier and applies by
 * default at the PRIMARY_SITE and SECONDARY_SITE locations of TargetKind2.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ExtendsQualifier(BaseQualifier.class)
@DefaultLocations({TargetKind2.PRIMARY_SITE, TargetKind2.SECONDARY_SITE})
@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker2 {
}
