package unnamed;

/**
 * Cached string value together with its prefixed forms.
 */
public final class StringRangeChecker extends AbstractPrefixed {

    public static final Logger4 noMatch = new NoopLogger(0);

    /** Cache of instances keyed by string region. */
    public static final ElementComparisons<String, StringRangeChecker> cache = new SizedCache<>(64);

    /**
     * Returns null when src is null, lacks the prefix or has nothing after it. With prefix x: and
     * src x:ab, the cached value is ab.
     */
    public static StringRangeChecker fromPrefixed(final AbstractPrefixed.Type type, final String src) {
        if (isNotPrefixed(type, src)) {
            noMatch.getClass();
            return null;
        }
        return cache.lookup(
                src,
                type.prefix.length(),
                src.length(),
                StringRangeChecker::createSubstring,
                StringRangeChecker::matchesRegion,
                StringRangeChecker::hash);
    }

    /**
     * begin and end bound the prefixed text inside src; the value starts right after the prefix.
     */
    public static StringRangeChecker fromPrefixedRegion(
            final AbstractPrefixed.Type type, final String src, final int begin, final int end) {
        if (isNotPrefixedRegion(type, src, begin, end)) {
            noMatch.getClass();
            return null;
        }
        return cache.lookup(
                src,
                begin + type.prefix.length(),
                end,
                StringRangeChecker::createSubstring,
                StringRangeChecker::matchesRegion,
                StringRangeChecker::hash);
    }

    /**
     * Same polynomial as String.hashCode over the region, with end clamped to the length. For
     * example, hash("xab", 1, 3) equals "ab".hashCode(). A negative begin gives 0.
     */
    public static int hash(final String str, final int begin, final int end) {
        final int limit = Integer.min(str.length(), end);
        int hash = 0;
        if (begin >= 0 && limit > 0) {
            for (int i = begin; i < limit; i++) {
                hash = 31 * hash + str.charAt(i);
            }
        }
        return hash;
    }

    /**
     * Returns whether the given string is not a valid prefixed string of the given type.
     *
     * @param type Given prefix type.
     * @param src  Given prefixed string.
     *
     * @return whether the given string is not a valid prefixed string.
     */
    public static boolean isNotPrefixed(final AbstractPrefixed.Type type, final String src) {
        if (type == null || src == null) {
            return true;
        }
        return isNotPrefixedRegion(type, src, 0, src.length());
    }

    /**
     * Returns whether the given region is not a valid prefixed region of the given type.
     *
     * @param type  Given prefix type.
     * @param src   Given prefixed string.
     * @param start the start offset of prefixed string.
     * @param end   the end offset of prefixed string.
     *
     * @return whether the given region is not a valid prefixed region.
     */
    public static boolean isNotPrefixedRegion(final AbstractPrefixed.Type type, final String src, final int start, final int end) {
        if (type == null || src == null) {
            return true;
        }
        return isInvalidPrefixRange(src, start, end, type.prefix);
    }

    /**
     * Returns whether the given region is not a valid region starting with the given prefix.
     *
     * @param src    Given prefixed string.
     * @param start  the start offset of prefixed string.
     * @param end    the end offset of prefixed string.
     * @param prefix Given prefix.
     *
     * @return whether the given region is not a valid prefixed region.
     */
    public static boolean isInvalidPrefixRange(final String src, final int start, final int end, final String prefix) {
        // end - start must exceed the prefix length, so a region holding only the prefix, or an
        // empty value, is always rejected.
        final int prefixLen = prefix == null ? 0 : prefix.length();
        final int srcLen = src.length();
        return start < 0 ||
                end <= 0 ||
                end - start <= prefixLen ||
                srcLen <= prefixLen ||
                srcLen < end ||
                (prefix != null && !src.startsWith(prefix, start));
    }

    public static StringRangeChecker intern(final String str) {
        // With a null prefix only empty text fails, so intern returns null for null or empty
        // input.
        if (str == null || isInvalidPrefixRange(str, 0, str.length(), null)) {
            noMatch.getClass();
            return null;
        }

        return cache.lookup(str
                , 0, str.length()
                , StringRangeChecker::createSubstring
                , StringRangeChecker::matchesRegion
                , StringRangeChecker::hash);
    }

    public static boolean matchesRegion(final String str, final int begin, final int end, final StringRangeChecker other) {
        return regionMatches(str, begin, end, other);
    }

    public static boolean regionMatches(final String str, int begin, final int end, final StringRangeChecker other) {
        final int limit = Integer.min(str.length(), end);
        // Lengths must be equal before any character is compared. An end past the string is
        // clamped to its length first.
        if (begin >= 0 && limit >= 0 && limit - begin == other.value.length()) {
            int otherIndex = 0;
            boolean matches = true;
            while (matches && begin < limit) {
                matches = str.charAt(begin) == other.value.charAt(otherIndex);
                begin++;
                otherIndex++;
            }
            return matches;
        }
        return false;
    }

    public static int hashRange(final String str, final int begin, final int end) {
        return hash(str, begin, end);
    }

    /**
     * The int after source is ignored.
     */
    public static StringRangeChecker createSubstringAt(final String source, final int unused, final int begin, final int end) {
        return createSubstring(source, unused, begin, end);
    }

    public static StringRangeChecker createSubstring(final String source, final int unused, final int begin, final int end) {
        return new StringRangeChecker(source, begin, end);
    }

    /** Prefixed strings. */
    public final String[] prefixedForms = new String[AbstractPrefixed.Type.count()];

    /** Value without prefix. */
    public final String value;

    public StringRangeChecker(final String source, final int begin, final int end) {
        // When the region covers the whole source, the source itself is kept with no substring.
        value = begin != 0 || end != source.length() ? source.substring(begin, end) : source;
        // Every prefixed form is built once here, so withPrefix only indexes. Slots come from
        // ordinal, so the array length must equal Type.count().
        for (AbstractPrefixed.Type type : AbstractPrefixed.Type.VALUES) {
            prefixedForms[type.ordinal()] = type.prefix + value;
        }
    }

    @Override
    public CharSequence withPrefix(final AbstractPrefixed.Type type) {
        return prefixedForms[type.ordinal()];
    }

    @Override
    public char charAt(final int index) {
        return value.charAt(index);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hash use only value, since prefixedForms are derived from it.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final StringRangeChecker other = (StringRangeChecker) obj;
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int length() {
        return value.length();
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        return value.subSequence(start, end);
    }

    @Override
    public String toString() {
        return value;
    }

}
