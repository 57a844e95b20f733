/*
 * Exposes a single integer count for implementers to report.
 */
package unnamed;

public interface Countable {
   int getCount();
}
