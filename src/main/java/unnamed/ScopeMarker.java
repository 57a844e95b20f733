package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A provider whose object has a scope. */
@Retention(RetentionPolicy.CLASS)
public @interface ScopeMarker {
}
