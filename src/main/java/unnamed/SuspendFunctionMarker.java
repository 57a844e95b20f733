package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks what is visible for tests; otherwise is the visibility it would have (as
 * androidx.annotation.VisibleForTesting: 2 private, 3 package, 4 protected, 5 none).
 */
@Retention(RetentionPolicy.CLASS)
public @interface SuspendFunctionMarker {
    int otherwise() default 2;
}
