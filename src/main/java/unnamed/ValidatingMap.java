/*
 * Sorted entry map that, while still mutable, verifies every key in both the array entries and the
 * overflow entries before the superclass validate runs; any key that is not an EntryKey makes the
 * casts fail.
 */
package unnamed;

import java.util.Map;

public final class ValidatingMap extends SortedEntryMap<Object, Object> {
    public ValidatingMap() {}

    @Override
    public final void validate() {
        if (!isImmutable) {
            for (int i = 0; i < arraySize; i++) {
                EntryKey arrayKey = (EntryKey) ((ArrayEntry) entryAt(i)).key;
                arrayKey.verify();
            }
            for (Map.Entry<Object, Object> entry : overflowEntries()) {
                EntryKey overflowKey = (EntryKey) entry.getKey();
                overflowKey.verify();
            }
        }
        super.validate();
    }

    public ValidatingMap(int i) {}
}
