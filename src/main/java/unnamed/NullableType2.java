/*
 * A marker annotation with no elements, kept at runtime and allowed on type uses and type
 * parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetsMeta({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassMeta(MetaKind.RUNTIME)
@TargetMeta(TargetKind2.TYPE_USE)
@MarkerMeta
public @interface NullableType2 {
}
