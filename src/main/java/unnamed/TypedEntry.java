package unnamed;

/** Mutable pair of an index and its handle. */
public class TypedEntry {
    public int index;
    public EntryHandle handle;

    public
    TypedEntry(int index, EntryHandle handle) {
        this.index = index;
        this.handle = handle;
    }

    public
    void update(int index,
                       EntryHandle handle) {
        // Both fields are replaced in place, so an instance can be reused.
        this.handle = handle;
        this.index = index;
    }

}
