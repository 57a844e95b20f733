/*
 * Declares a documented, runtime-retained annotation for type uses and type parameters, listing
 * TypeUseMarker10 and BaseQualifier as its parent qualifiers.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({
   TypeUseMarker10.class,
   BaseQualifier.class
  })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation4 {

}
