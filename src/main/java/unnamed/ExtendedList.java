/*
 * Raw List extended with indexed element access, a snapshot of the same type and conversion to a
 * plain List.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
    Object getElement(int index);

    ExtendedList snapshot();

    List<?> toPlainList();
}
