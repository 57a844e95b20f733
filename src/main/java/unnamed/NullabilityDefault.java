/*
 * Marker annotation with no elements, kept at run time and allowed on type uses and type
 * parameters. Its meta-annotations set default locations PRIMARY and SECONDARY, implicit location
 * IMPLICIT and an empty supertype list.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Type-use qualifier annotation. */
@DefaultLocations( {
      TargetKind2.PRIMARY,
      TargetKind2.SECONDARY
} )
@ImplicitLocation( TargetKind2.IMPLICIT )
@Documented
@Retention( RetentionPolicy.RUNTIME )
@SupertypeList( {} )
@Target( {
      ElementType.TYPE_USE,
      ElementType.TYPE_PARAMETER
} )
public @interface NullabilityDefault {}
