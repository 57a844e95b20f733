/*
 * Checks and builds strings that begin with fixed marker prefixes, normalizing the rest through
 * HostNormalizer, and holds shared key and id constants. ensurePrefix and withPrefix both rely on
 * hasPrefixSignature to decide whether a value is already marked.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class PrefixUtils {
    @NonNull2
    public static final PrefixUtils INSTANCE = new PrefixUtils(0);

    @NonNull2
    @JvmField
    public static final AnnotationKey BASE_KEY = new AnnotationKey(StringDecoder.decode("PVC9Tm"));

    @NonNull2
    @JvmField
    public static final ClassIdLike BASE_ID;

    @NonNull2
    public static final ClassIdLike CHILD_ID;

    @NonNull2
    public static final ClassIdLike CREATED_ID;

    static {
        // BASE_ID and CHILD_ID both come from the ROOT builder with different keys.
        ClassIdLike.Builder builder = ClassIdLike.ROOT;
        BASE_ID = builder.child(BASE_KEY);
        CHILD_ID = builder.child(new AnnotationKey(StringDecoder.decode("PVC9Ti")));
        CREATED_ID = ((ClassIdLike.Builder) null).create(builder, StringDecoder.decode("PVC9TZ"), false, 2, null);
    }

    public PrefixUtils() {
    }

    @JvmStatic
    @NonNull2
    public static final String ensurePrefix(@NonNull2 String value) {

        // An already marked value is returned unchanged; any other value gets a prefix plus its
        // normalized form.
        if (hasPrefixSignature(value)) {
            return value;
        } else {
            StringBuilder builder = new StringBuilder(StringDecoder.decode("PVC9T4"));

            String normalized = HostNormalizer.normalize(value);
            return builder.append(normalized).toString();
        }
    }

    @NonNull2
    public final ClassIdLike getCreatedId() {
        return CREATED_ID;
    }

    @JvmStatic
    public static final boolean hasAnyPrefix(@NonNull2 String value) {

        // Case-sensitive test for either of two prefixes.
        return StringsKt.startsWith(value, StringDecoder.decode("PVC9To"), false, 2, (Object) null)
                || StringsKt.startsWith(value, StringDecoder.decode("PVC9T5"), false, 2, (Object) null);
    }

    @JvmStatic
    public static final boolean hasAlternatePrefix(@NonNull2 String value) {

        return StringsKt.startsWith(value, StringDecoder.decode("PVC9Tt"), false, 2, (Object) null);
    }

    @JvmStatic
    @NonNull2
    public static final String withPrefix(@NonNull2 String value) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVC9T7"));
        String normalized;
        // A marked value loses its first two characters before the new prefix is added, while an
        // unmarked value is normalized instead.
        if (hasPrefixSignature(value)) {
            normalized = value.substring(2);
        } else {
            normalized = HostNormalizer.normalize(value);
        }
        return builder.append(normalized).toString();
    }

    /**
     * A value counts as marked only if it starts with the marker, is not exactly two characters
     * long, and its third character lies outside 'a' to 'z'. For example, a third character 'B'
     * passes while 'q' fails.
     */
    @JvmStatic
    public static final boolean hasPrefixSignature(@NonNull2 String value) {
        if (!StringsKt.startsWith(value, StringDecoder.decode("PVC9Th"), false, 2, (Object) null)) {
            return false;
        } else if (value.length() == 2) {
            return false;
        } else {
            char next = value.charAt(2);
            // Intrinsics.compare('a', next) > 0 means next sorts before 'a', so digits and
            // uppercase letters pass.
            return Intrinsics.compare('a', next) > 0 || Intrinsics.compare(next, 'z') > 0;
        }
    }

    public PrefixUtils(int i) {
    }
}
