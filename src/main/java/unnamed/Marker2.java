/*
 * Declares an empty marker interface tagged with RxJava's Experimental annotation.
 */
package unnamed;

import io.reactivex.annotations.Experimental;

@Experimental
public interface Marker2 {
}
