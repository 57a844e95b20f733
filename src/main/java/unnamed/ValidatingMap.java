package unnamed;

import java.util.Map;

public final class ValidatingMap extends SortedEntryMap<Object, Object> {
    public ValidatingMap() {}

    @Override
    public final void validate() {
        // Key checks run only while the map is still mutable, and an immutable map goes straight
        // to the base validate.
        if (!isImmutable) {
            if (arraySize > 0) {
                EntryKey firstKey = (EntryKey) ((ArrayEntry) entryAt(0)).key;
                firstKey.verify();
                throw null;
            }
            for (Map.Entry<Object, Object> entry : overflowEntries()) {
                EntryKey overflowKey = (EntryKey) entry.getKey();
                overflowKey.verify();
                throw null;
            }
        }
        super.validate();
    }

    public ValidatingMap(int i) {}
}
