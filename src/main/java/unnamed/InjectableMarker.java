package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A generated factory of the app's component. */
@Retention(RetentionPolicy.CLASS)
public @interface InjectableMarker {
}
