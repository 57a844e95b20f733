package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for type uses and type parameters, kept at runtime and included in generated docs,
 * with its checking delegated to NullTypeValidator through ValidatedBy.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ValidatedBy(NullTypeValidator.class)
public @interface TypeQualifier {
}
