/*
 * Declares a documented, runtime-retained annotation for type uses and type parameters that lists
 * four supertypes, a default location and two allowed locations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultLocation(UseLocation.DEFAULT_LOCATION)
@Supertypes({NullabilityQualifier.class, MarkerQualifier.class, QualifierAnnotation.class, RootQualifier.class})
@AllowedLocations({UseLocation.ALLOWED_LOCATION, UseLocation.ALLOWED_BOUND})
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface ComponentAnnotation {
}
