/*
 * Joins items into one string using three separators. Exactly two items get pairSeparator; with
 * three or more, separator goes between items and lastSeparator before the final one. Every join
 * path checks that the iterable is non-null and non-empty and counts it with sizeOf, then
 * joinCounted picks the one-, two- or many-item builder. The optional ItemFormatter turns each
 * item into text, else toString does; a null item, null text or empty text fails with
 * IllegalArgumentException naming its index.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import security.strings.StringDecoder;

public final class Joiner {
    public final CharSequence pairSeparator;
    public final CharSequence separator;
    public final CharSequence lastSeparator;

    public interface ItemFormatter<T> {
        CharSequence format(T obj);
    }

    public Joiner(@NotNullable CharSequence pairSeparator, @NotNullable CharSequence separator, @NotNullable CharSequence lastSeparator) {
        checkNotNull(StringDecoder.decode("PVCATa"), pairSeparator);
        this.pairSeparator = pairSeparator;
        checkNotNull(StringDecoder.decode("PVCATm"), separator);
        this.separator = separator;
        checkNotNull(StringDecoder.decode("PVCATi"), lastSeparator);
        this.lastSeparator = lastSeparator;
    }

    /**
     * VarargsList wraps the arguments without copying parts, so later writes to the array show
     * through the list.
     */
    public static <T> List<T> asList(T first, T second, T[] parts) {
        return new VarargsList(first, second, parts);
    }

    public static <T> T checkNotNull(String s, T anImpl) {
        if (anImpl == null) {
            throw new IllegalArgumentException(StringConcat.concat(s, StringDecoder.decode("PVCATZ")));
        }
        return anImpl;
    }

    public static <T> void checkIterableNotEmpty(Iterable<T> iterable) {
        if (iterable == null) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCAT4"));
        }
        // This calls iterator() once, and sizeOf and the builders call it again, so the iterable
        // must yield the same items on every pass.
        if (!iterable.iterator().hasNext()) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCATK"));
        }
    }

    public static <T> CharSequence toCharSequence(T value, int index, ItemFormatter<T> formatter) {
        if (value == null) {
            throw new IllegalArgumentException(MessageFormatter.withIndex(StringDecoder.decode("PVCAT5"), index));
        }
        // With no formatter the item's toString is used. An item that formats to an empty string
        // is rejected just like one that formats to null.
        CharSequence format = formatter == null ? value.toString() : formatter.format(value);
        if (format == null) {
            throw new IllegalArgumentException(MessageFormatter.withIndex(StringDecoder.decode("PVCATo"), index));
        } else if (format.length() != 0) {
            return format;
        } else {
            throw new IllegalArgumentException(MessageFormatter.withIndex(StringDecoder.decode("PVCATs"), index));
        }
    }

    /**
     * One separator fills all three roles, so the output does not depend on which role applies.
     */
    public static Joiner on(@NotNullable CharSequence separator) {
        checkNotNull(StringDecoder.decode("PVCATc"), separator);
        return new Joiner(separator, separator, separator);
    }

    @NotNullable
    public static Joiner withSeparators(@NotNullable CharSequence pairSeparator, CharSequence separator, CharSequence lastSeparator) {
        return new Joiner(pairSeparator, separator, lastSeparator);
    }

    public static int sizeOf(Iterable<?> iterable) {
        // Collections report their size directly; other iterables are walked once just to be
        // counted.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        int i = 0;
        for (Object next : iterable) {
            i++;
        }
        return i;
    }

    @NotNullable
    public <T> CharSequence join(@NotNullable Iterable<T> iterable) {
        checkIterableNotEmpty(iterable);
        return join(iterable, null);
    }

    @NotNullable
    public <T> CharSequence join(@NotNullable Iterable<T> iterable, @Nullable ItemFormatter<T> formatter) {
        checkIterableNotEmpty(iterable);
        return joinCounted(iterable, sizeOf(iterable), formatter);
    }

    @NotNullable
    public <T> CharSequence join(@NotNullable T value, @NotNullable T value2, @NotNullable T... values) {
        // The two leading parameters force at least two items, so this never reaches the
        // single-item case.
        return join(new VarargsList(value, value2, values));
    }

    public final <T> CharSequence joinCounted(Iterable<T> items, int count, ItemFormatter<T> formatter) {
        if (count == 0) {
            throw new IllegalStateException(StringDecoder.decode("PVCATt"));
        } else if (count != 1) {
            // Counts 0 and 1 use no separator; a lone item is returned as its formatted text
            // without a builder.
            return count != 2 ? joinGeneric(items, count, formatter) : joinTwo(items, formatter);
        } else {
            return toCharSequence(items.iterator().next(), 0, formatter);
        }
    }

    public final <T> CharSequence joinGeneric(Iterable<T> parts, int count, ItemFormatter<T> formatter) {
        StringBuilder result = new StringBuilder();

        // i is the index of the second-to-last item. With four items a, b, c, d, i is 2: idx 0 and
        // 1 append separator, idx 2 appends lastSeparator and idx 3 appends nothing, giving a S b
        // S c L d.
        int i = count - 2;
        Iterator<T> it = parts.iterator();
        for (int idx = 0; idx < count; idx++) {
            result.append(toCharSequence(it.next(), idx, formatter));
            if (idx < i) {
                result.append(this.separator);
            } else if (idx == i) {
                result.append(this.lastSeparator);
            }
        }
        return result.toString();
    }

    public final <T> CharSequence joinTwo(Iterable<T> parts, ItemFormatter<T> formatter) {
        StringBuilder result = new StringBuilder();
        Iterator<T> it = parts.iterator();
        return result.append(toCharSequence(it.next(), 0, formatter))
                .append(this.pairSeparator)
                .append(toCharSequence(it.next(), 1, formatter))
                .toString();
    }
}
