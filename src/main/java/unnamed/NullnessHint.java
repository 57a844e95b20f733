/*
 * Member-less annotation, kept at runtime, for fields, methods and parameters, meta-annotated as a
 * qualifier alias with DECLARED occurrence.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierSpec(when = Occurrence.DECLARED)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierAlias
@AnnotationMarker
public @interface NullnessHint {
}
