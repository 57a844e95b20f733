package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A value that is never null. */
@Retention(RetentionPolicy.CLASS)
public @interface NonNullValue {
}
