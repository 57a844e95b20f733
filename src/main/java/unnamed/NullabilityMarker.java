/*
 * A runtime-retained annotation for fields, methods and parameters whose value may be null. It is
 * declared as a nullness qualifier with the MAYBE setting.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NullnessCheck(when = NullnessWhen.MAYBE)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierNickname
@NullnessQualifier
public @interface NullabilityMarker {
}
