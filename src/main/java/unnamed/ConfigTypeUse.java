/*
 * Marker annotation for type uses and type parameters, kept at run time and documented. It is tied
 * to BaseQualifier through QualifierOf and lists PRIMARY and SECONDARY as its applicable
 * locations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierOf(BaseQualifier.class)
@Retention(RetentionPolicy.RUNTIME)
@ApplicableLocations({UseLocation.PRIMARY, UseLocation.SECONDARY})
public @interface ConfigTypeUse {}
