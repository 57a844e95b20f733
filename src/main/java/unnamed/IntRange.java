/*
 * Runtime-retained type-use annotation that holds a bound pair: from defaults to 0 and to defaults
 * to Integer.MAX_VALUE. Its TargetMeta names TypeUseMarker7.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetMeta(TypeUseMarker7.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface IntRange {
    public abstract int from() default 0;

    public abstract int to() default Integer.MAX_VALUE;
}
