/*
 * Declares a runtime-retained, documented annotation for type uses and type parameters, linked
 * through RelatedQualifiers to PrimaryQualifier and SecondaryQualifier.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RelatedQualifiers({PrimaryQualifier.class, SecondaryQualifier.class})
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NullabilityQualifier {

}
