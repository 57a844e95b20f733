/*
 * Exposes a result's source together with an integer size.
 */
package unnamed;

public interface PendingResult2<T> {
    ResultSource<T> getSource();

    int getSize();
}
