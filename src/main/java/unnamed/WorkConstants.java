/*
 * Holds a shared TAG string and a marker annotation.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import crypto.strings.StringDecoder;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class WorkConstants {

    public static final String TAG = StringDecoder.decode("PVCTZv");

    /**
     * SOURCE retention means the compiler drops this annotation, so it is never visible through
     * reflection; it may mark parameters and methods.
     */
    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    public @interface ExperimentalApi {

    }

}
