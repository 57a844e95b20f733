package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The constructor that the app's component calls. */
@Retention(RetentionPolicy.CLASS)
public @interface InjectConstructor {
}
