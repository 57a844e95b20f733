/*
 * Single-method interface; each implementor decides what refresh() does.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
