/*
 * Documented type-use annotation with no members; without @Retention it gets class retention, so
 * reflection cannot see it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@RelatedTypes({})
@DeclaredTargets({TargetKind.TYPE_PARAMETER, TargetKind.LOCAL_VARIABLE})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {
}
