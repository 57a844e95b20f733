/*
 * Declares a marker annotation kept at runtime for reflection, usable on type uses and type
 * parameters, with a parent qualifier and default sites.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifier(BaseQualifier.class)
@DefaultLocations({TargetKind2.EXPLICIT_SITE, TargetKind2.IMPLICIT_SITE})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation {}
