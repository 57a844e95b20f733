/*
 * Extends RawMap with an element-count getter and a boolean presence flag.
 */
package unnamed;

public interface SizedMap<K, V> extends RawMap<K, V> {

    int getCount();

    boolean isPresent();
}
