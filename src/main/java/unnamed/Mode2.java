package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The mode to be used.
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Mode2 {

    /**
     * The none mode.
     */
    int NONE = 0;

    /**
     * The enabled mode.
     */
    int ENABLED = 1;
}
