/*
 * Exposes a FlatArray's key/value pairs as an indexed list of immutable map entries, with its size
 * taken from data.size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

import secure.strings.StringDecoder;

public final class FlatEntryList extends AbstractEntryList
{
    public final FlatArray data;
    
    public FlatEntryList(final FlatArray data) {
        super(0);
        this.data = data;
    }
    
    @Override
    public final Object get(final int n) {
        final FlatArray data = this.data;
        // n is checked against data.size first. Pair n then sits at slots 2n and 2n+1; for
        // example, n = 2 reads slots 4 and 5. A null slot throws.
        Preconditions5.checkElementIndex(n, data.size, StringDecoder.decode("PVCuOI"));
        // keys and values are stored alternately in one array
        return new AbstractMap.SimpleImmutableEntry<Object, Object>(Objects.requireNonNull(data.keysAndValues[n + n]), Objects.requireNonNull(data.keysAndValues[n + n + 1]));
    }
    
    @Override
    public final int size() {
        return this.data.size;
    }
}
