/*
 * Runtime-retained, documented annotation for type uses and type parameters, linked by
 * RelatedAnnotation to TypeUseAnnotationContainer.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RelatedAnnotation(TypeUseAnnotationContainer.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
 public @interface TypeUseAnnotation {

}
