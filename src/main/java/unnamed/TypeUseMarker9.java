/*
 * Marker annotation for type uses and type parameters, kept at runtime and shown in Javadoc, with
 * TypeUseMarker10 and RootTypeMarker listed in ParentMarkers.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentMarkers({TypeUseMarker10.class, RootTypeMarker.class})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseMarker9 {}
