package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * {@code KeyedTable} implementation that forwards all of its method calls to another table. Subclasses
 * should override one or more methods to modify the behavior of the backing table as desired.
 *
 * <p><b>Warning:</b> The methods of {@code Ha2} forward <b>indiscriminately</b> to the
 * methods of the delegate. For example, overriding {@link #put} alone <b>will not</b> change the
 * behavior of {@link #putAll}, which can lead to unexpected behavior. In this case, you should
 * override {@code putAll} as well, either providing your own implementation, or delegating to the
 * provided {@code putAll} method.
 */
@Ev1
@NonNullElements
public abstract class Ha2<R, C, V> extends AbstractDescribable implements KeyedTable<R, C, V> {
    /** Constructor for use by subclasses. */
    public Ha2() {
        super(0);
    }

    /**
     * Called afresh by every forwarding method, so results stay consistent only if it keeps
     * returning the same table.
     */
    public abstract KeyedTable<R, C, V> delegate();

    @Override
    public Set<KeyedTable.Cell<R, C, V>> cellSet() {
        // Returned views come straight from the delegate, so changes through them bypass any
        // overrides in a subclass.
        return delegate().cellSet();
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    @NullableArg
    public V get(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        return delegate().get(rowKey, columnKey);
    }

    @Override
    public boolean contains(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        return delegate().contains(rowKey, columnKey);
    }

    @Override
    public boolean containsColumn(@NullableArg Object value) {
        return delegate().containsColumn(value);
    }

    @Override
    public Map<C, V> row(@NullnessHint R rowKey) {
        return delegate().row(rowKey);
    }

    @Override
    public Map<C, Map<R, V>> columnMap() {
        return delegate().columnMap();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public void putAll(KeyedTable<? extends R, ? extends C, ? extends V> table) {
        delegate().putAll(table);
    }

    @Override
    @NullableArg
    @J00
    public V put(
            @NullnessHint R rowKey, @NullnessHint C columnKey, @NullnessHint V value) {
        return delegate().put(rowKey, columnKey, value);
    }

    @Override
    public Set<C> columnKeySet() {
        return delegate().columnKeySet();
    }

    @Override
    public Collection<V> values() {
        return delegate().values();
    }

    @Override
    public Map<R, Map<C, V>> rowMap() {
        return delegate().rowMap();
    }

    @Override
    public int hashCode() {
        // Hashing the delegate matches equals below and keeps the equals and hashCode contract.
        return delegate().hashCode();
    }

    @Override
    public boolean equals(@NullableArg Object obj) {
        // The identity check comes first; otherwise equality is the delegate's, so a wrapper
        // equals its own delegate.
        return (obj == this) || delegate().equals(obj);
    }

    @Override
    public boolean containsRow(@NullableArg Object value) {
        return delegate().containsRow(value);
    }

    @Override
    public Map<R, V> column(@NullnessHint C colKey) {
        return delegate().column(colKey);
    }

    @Override
    public Set<R> rowKeySet() {
        return delegate().rowKeySet();
    }

    @Override
    public boolean containsValue(@NullableArg Object value) {
        return delegate().containsValue(value);
    }

    @Override
    @NullableArg
    @J00
    public V remove(@NullableArg Object rowKey, @NullableArg Object columnKey) {
        return delegate().remove(rowKey, columnKey);
    }

    @Override
    public Object describe() {
        // The description is the delegate itself, so it shows the backing table.
        return delegate();
    }

    public Ha2(int i) {
        super(0);
    }
}
