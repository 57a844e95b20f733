/*
 * Marker annotation kept at runtime for fields, methods and parameters, itself annotated as a
 * qualifier alias and as a nullness qualifier with DEFERRED as its when value.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierAlias
@NullnessQualifier(when = QualifierWhen.DEFERRED)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@MarkerAnnotation
public @interface NullnessHint {
}
