package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field that the app's component fills (AppComponent.inject). */
@Retention(RetentionPolicy.CLASS)
public @interface Injected {
}
