/*
 * Builds the generic Table operations on rowMap(), columnMap() and size(), which this class calls
 * but does not define. Lookups fetch the row map for a row key and then query it by column key,
 * treating a column key the map rejects as absent. The cell set and value collection are live
 * views, created once and cached in transient fields. Both views iterate through cellIterator()
 * and clear through clear(), which walks the cell-set iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Skeletal table implementation built on top of the row map.
 *
 * @param <R> The type of the table row keys
 * @param <C> The type of the table column keys
 * @param <V> The type of the mapped values
 */
@GwtCompatible
@NonnullByDefault
public abstract class AbstractTable<R, C, V> implements Table<R, C, V> {

    /**
     * Cached cell-set view; null until cellSet() first runs, and transient so it is not
     * serialized.
     */
    @NullableArg @LazyInit public transient Set<Cell<R, C, V>> entries;

    public AbstractTable() {
    }

    public AbstractTable(int unused) {
    }

    @Override
    public boolean containsRow(@NullableArg Object rowKey) {
        return CollectionHelpers.safeContainsKey(rowMap(), rowKey);
    }

    @Override
    public boolean containsValue(@NullableArg Object value) {
        // Linear scan that asks each row map in turn and stops at the first row holding the value;
        // an empty table returns false.
        for (Map<C, V> row : rowMap().values()) {
            if (row.containsValue(value)) {
                return true;
            }
        }
        return false;
    }

    @NullableArg @LazyInit public transient Collection<V> valueCollection;

    @Override
    @NullableArg
    @Beta2
    public V put4(@NullnessHint R rowKey, @NullnessHint C columnKey, @NullnessHint V value) {
        // The result is the row map's put result for the column key, so per Map.put it is the
        // previous value or null.
        return getOrCreateRow(rowKey).put(columnKey, value);
    }

    @Override
    public void putAll(Table<? extends R, ? extends C, ? extends V> table) {
        // Each cell goes through put4, so a subclass override of put4 also governs bulk copies.
        for (Table.Cell<? extends R, ? extends C, ? extends V> cell : table.cellSet()) {
            put4(cell.getRowKey(), cell.getColumnKey(), cell.getValue());
        }
    }

    @Override
    public void clear() {
        // Clears through the iterator of cellSet(), which EntrySetView takes from cellIterator().
        CollectionIterators.clear(cellSet().iterator());
    }

    @Override
    public Set<Cell<R, C, V>> cellSet() {
        Set<Cell<R, C, V>> result = entries;
        // Creates the view on the first call and reuses it afterward; createCellSet is the hook a
        // subclass can override to supply another view.
        return (result == null) ? entries = createCellSet() : result;
    }

    public Set<Cell<R, C, V>> createCellSet() {
        return new EntrySetView();
    }

    /**
     * Source of every cell that EntrySetView iterates, and also of the values view through
     * valueIterator.
     */
    public abstract Iterator<Table.Cell<R, C, V>> cellIterator();

    @Override
    public boolean contains2(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        // A null row means the row key is absent, so no column lookup follows.
        Map<C, V> row = CollectionHelpers.safeGetMap(rowMap(), rowKey);
        if (row == null) {
            return false;
        }
        // a column key the row map rejects counts as absent
        try {
            return row.containsKey(columnKey);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    @NullableArg
    public V get(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        Map<C, V> row = CollectionHelpers.safeGetMap(rowMap(), rowKey);
        if (row == null) {
            return null;
        }
        // a column key the row map rejects counts as absent
        try {
            return row.get(columnKey);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public boolean containsColumn(@NullableArg Object key) {
        return CollectionHelpers.safeContainsKey(columnMap(), key);
    }

    @Override
    public Set<R> rowKeySet() {
        return rowMap().keySet();
    }

    @Override
    public Set<C> columnKeySet() {
        return columnMap().keySet();
    }

    @Override
    public Collection<V> values() {
        // Same lazy caching as cellSet(), with createValues as the overridable factory.
        return (valueCollection == null)
                ? valueCollection = createValues()
                : valueCollection;
    }

    public Collection<V> createValues() {
        return new ValuesView();
    }

    public Iterator<V> valueIterator() {
        // Wraps the cell-set iterator in CellIterator, which yields each cell's value, so values
        // come out in cell order.
        return new CellIterator(cellSet().iterator());
    }

    @Override
    public boolean equals(@NullableArg Object obj) {
        return Tables.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        // Hashes the cell set, so the hash depends only on the cells and not on how the row maps
        // are laid out.
        return cellSet().hashCode();
    }

    /**
     * Returns the string representation {@code rowMap().toString()}.
     */
    @Override
    public String toString() {
        return rowMap().toString();
    }

    @Override
    @NullableArg
    @Beta2
    public V remove(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        Map<C, V> row = CollectionHelpers.safeGetMap(rowMap(), rowKey);
        if (row == null) {
            return null;
        }
        // a column key the row map rejects counts as absent
        try {
            return row.remove(columnKey);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Live set of cells backed by the row maps; membership tests and removals go through the
     * matching row's entry set, so any change shows in the table at once.
     */
    public class EntrySetView extends AbstractSet<Cell<R, C, V>> {

        @Override
        public void clear() {
            AbstractTable.this.clear();
        }

        @Override
        public boolean contains(@NullableArg Object obj) {
            if (obj instanceof Cell) {
                Cell<?, ?, ?> cell = (Cell<?, ?, ?>) obj;
                Map<C, V> row = CollectionHelpers.safeGetMap(rowMap(), cell.getRowKey());
                // A cell is present only if its row exists and that row holds an entry with the
                // same column key and value; a matching key with a different value gives false.
                return row != null
                        &&
                        CollectionUtils2.safeContains(
                                        row.entrySet(),
                                        new KeyValuePair<>(
                                                cell.getColumnKey(), cell.getValue()));
            }
            return false;
        }

        @Override
        public boolean remove(@NullableArg Object obj) {
            if (obj instanceof Cell) {
                Cell<?, ?, ?> cell = (Cell<?, ?, ?>) obj;
                Map<C, V> row = CollectionHelpers.safeGetMap(rowMap(), cell.getRowKey());
                // Removing the (column, value) entry from the row's entry set deletes it from the
                // table itself.
                return row != null
                        &&
                        CollectionUtils2.safeRemove(
                                        row.entrySet(),
                                        new KeyValuePair<>(
                                                cell.getColumnKey(), cell.getValue()));
            }
            return false;
        }

        @Override
        public Iterator<Cell<R, C, V>> iterator() {
            return cellIterator();
        }

        @Override
        public int size() {
            return AbstractTable.this.size();
        }
    }

    /**
     * Live value collection; contains uses the table-wide scan in containsValue, and clear empties
     * the whole table.
     */
    public class ValuesView extends AbstractCollection<V> {

        @Override
        public Iterator<V> iterator() {
            return valueIterator();
        }

        @Override
        public boolean contains(@NullableArg Object o) {
            return containsValue(o);
        }

        @Override
        public void clear() {
            AbstractTable.this.clear();
        }

        @Override
        public int size() {
            return AbstractTable.this.size();
        }
    }
}
