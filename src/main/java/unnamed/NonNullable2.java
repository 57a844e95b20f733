/*
 * Nullness annotation for fields, methods and parameters, kept at runtime, whose qualifier states
 * that nullness is unknown rather than non-null.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NonnullQualifier(
   when = When.UNKNOWN
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierNickname
@GwtCompatible
public @interface NonNullable2 {
}
