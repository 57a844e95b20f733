/*
 * A runtime-retained annotation for fields, methods and parameters. It carries Nonnull(when =
 * ALWAYS), marking its target as never null.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Nonnull(when = When.ALWAYS)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierNickname
@NullabilityMarker
public @interface NonNullable {
}
