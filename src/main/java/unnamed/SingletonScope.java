package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One instance for the life of the application. */
@Retention(RetentionPolicy.CLASS)
public @interface SingletonScope {
}
