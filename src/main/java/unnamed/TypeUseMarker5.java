/*
 * Annotation with no members, kept at runtime and marked as a qualifier, usable on type uses and
 * type parameters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Suppressions({})
@QualifierMarker
public @interface TypeUseMarker5 {}
