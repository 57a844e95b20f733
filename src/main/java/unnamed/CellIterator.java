/*
 * Turns an iterator of table cells into an iterator of their values by applying transform to each
 * element.
 */
package unnamed;

import java.util.Iterator;

/** Adapts a cell iterator to iterate over values only. */
public class CellIterator extends TransformedIterator {

    public CellIterator(AbstractTable table, Iterator iterator) {
        super(iterator);
    }

    @Override
    @NullnessHint
    public Object transform(Object from) {
        // Casts to Table.Cell and defers to the typed overload.
        return transform((Table.Cell) from);
    }

    @NullnessHint
    public Object transform(Table.Cell from) {
        return from.getValue();
    }

    public CellIterator(Iterator iterator) {
        super(iterator);
    }
}
