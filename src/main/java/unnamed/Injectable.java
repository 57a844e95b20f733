package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A class that the app's component makes. */
@Retention(RetentionPolicy.CLASS)
public @interface Injectable {
}
