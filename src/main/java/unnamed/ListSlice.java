/*
 * Presents an AbstractEntryList through PagedList. The size comes from the source, n is passed on
 * unchanged, and elementAt delegates to source.get.
 */
package unnamed;

public final class ListSlice extends PagedList
{
    public final AbstractEntryList source;
    
    public ListSlice(final AbstractEntryList source, final int n) {
        super(source.size(), n);
        this.source = source;
    }
    
    @Override
    public final Object elementAt(final int n) {
        return this.source.get(n);
    }
}
