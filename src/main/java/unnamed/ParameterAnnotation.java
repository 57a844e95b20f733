/*
 * A documented, runtime-retained marker annotation with no members, tagged with QualifierMarker
 * and DefaultTarget(PARAMETER).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierMarker
@DefaultTarget(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParameterAnnotation {
}
