/*
 * An annotation listing the scope levels an API is meant for. CLASS retention keeps it in class
 * files but out of run-time reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Says how far outside its own code an API may be used. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface VisibilityScope {
    ScopeLevel[] value();

    enum ScopeLevel {
        DEFAULT,
        GROUP,
        INTERNAL,
        LIBRARY,
        LIBRARY_GROUP,
        N,
        RESTRICTED,
        TESTS
    }
}
