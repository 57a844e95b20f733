/*
 * Static mappers that copy the first and second values of an Overview or Detail source item into
 * an OverviewModel or StringPair. Each first runs a Kotlin non-null check on its argument, which
 * throws for null.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ModelMappers {
    @NonNull2
    public static final OverviewModel toOverviewModel(@NonNull2 SourceItem.Overview source) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode("PVCkAa"));
        return new OverviewModel(source.first, source.second);
    }

    @NonNull2
    public static final StringPair toDetailModel(@NonNull2 SourceItem.Detail source) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode("PVCkAm"));
        return new StringPair(source.first, source.second);
    }
}
