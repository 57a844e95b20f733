/*
 * Declares a runtime-retained annotation for type uses and type parameters, placed under
 * TopQualifier through ParentQualifier. DefaultQualifierFor applies it by default to variables and
 * parameters, and QualifierForValues applies it to literals.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifier(TopQualifier.class)
@DefaultQualifierFor({QualifierTargets.VARIABLES, QualifierTargets.PARAMETERS})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierForValues(QualifierTargets.LITERALS)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableType {
}
