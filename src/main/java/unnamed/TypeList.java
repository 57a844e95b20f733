/*
 * Wraps a list of key/value lookup entries and builds a key map from it once, at construction, so
 * containsKey is a single map lookup. toString joins the entries after a decoded opening and
 * closes with ')'.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class TypeList<Type extends Marker8> extends TypeSetBase<Type> {
    @NonNull2
    public final List<LookupEntry<Element, Type>> entries;
    @NonNull2
    public final Map<Element, Type> byKey;

    public TypeList(@NonNull2 List<? extends LookupEntry<Element, ? extends Type>> entries) {
        Intrinsics.checkNotNullParameter(entries, StringDecoder.decode("PVCf6J"));
        // The caller's list is kept by reference through an unchecked cast, not copied.
        this.entries = (List<LookupEntry<Element, Type>>) (List) entries;
        this.byKey = MapBuilder.toMap((Iterable)this.entries);
    }

    @Override
    public boolean containsKey(@NonNull2 Element key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode("PVCf6g"));
        return byKey.containsKey(key);
    }

    @NonNull2
    public List<LookupEntry<Element, Type>> getEntries() {
        return entries;
    }

    @Override
    @NonNull2
    public String toString() {
        return Joiner.join(new StringBuilder(StringDecoder.decode("PVCf6l")), entries, ')');
    }
}
