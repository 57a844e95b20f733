package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose instances don't change once made. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ImmutableMarker {
}
