/*
 * Adds to MetricsBase one getter, getValue, returning a k.
 */
package unnamed;

import com.google.protobuf.k;

public interface ValueHolder3 extends MetricsBase {
    k getValue();
}
