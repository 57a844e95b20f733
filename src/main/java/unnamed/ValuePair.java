/*
 * Holds two values of the same type and a list of items, each giving a value for the first side
 * and one for the second, and renders them side by side. format feeds each item's name and its two
 * values into one ValueWriter per side, then fills the stored pattern with the two results.
 * toString calls format with the stored style.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import secure.strings.StringDecoder;

public class ValuePair<T> implements Iterable<Item<?>> {
    public static final String DESCRIPTION_TEXT = StringDecoder.decode("PVCxz");

    public final List<Item<?>> items;
    public final T first;
    public final T second;
    public final RenderStyle style;
    public final String formatPattern;

    public ValuePair(final T first, final T second, final List<Item<?>> comparables, final RenderStyle style, final String format)
    {
        // Every argument is required, and a null one throws NullPointerException with a message
        // from StringDecoder. The list is kept by reference, so later changes made by the caller
        // show through.
        this.items = Objects.requireNonNull(comparables, StringDecoder.decode("PVCxq"));
        this.first = Objects.requireNonNull(first, StringDecoder.decode("PVCxa"));
        this.second = Objects.requireNonNull(second, StringDecoder.decode("PVCxm"));
        this.style = Objects.requireNonNull(style, StringDecoder.decode("PVCxi"));
        this.formatPattern = Objects.requireNonNull(format, StringDecoder.decode("PVCxZ"));
    }

    public static void appendItem(ValueWriter firstWriter, ValueWriter secondWriter, Item<?> item) {
        firstWriter.append(item.name, item.getFirstValue());
        secondWriter.append(item.name, item.getSecondValue());
    }

    public List<Item<?>> getItems() {
        return Collections.unmodifiableList(this.items);
    }

    public T getFirst() {
        return this.first;
    }

    @Override
    public Iterator<Item<?>> iterator() {
        return this.items.iterator();
    }

    public int size() {
        return this.items.size();
    }

    public T getSecond() {
        return this.second;
    }

    public RenderStyle getStyle() {
        return this.style;
    }

    public String format(final RenderStyle act) {
        // An empty item list returns a constant from StringDecoder without using the pattern or
        // the style.
        if (this.items.isEmpty()) {
            return StringDecoder.decode("PVCxK");
        }

        final ValueWriter firstBuilders = new ValueWriter(this.first, act, null);
        final ValueWriter secondBuilder = new ValueWriter(this.second, act, null);

        this.items.forEach(item -> appendItem(firstBuilders, secondBuilder,
                item));
        // The pattern receives two arguments, the first side then the second; a pattern that needs
        // more throws MissingFormatArgumentException.
        return String.format(this.formatPattern, firstBuilders.toString(), secondBuilder.toString());
    }

    @Override
    public String toString() {
        return format(style);
    }
}
