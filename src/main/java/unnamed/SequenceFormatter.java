/*
 * Formats the range from start to end of a character sequence by passing all arguments unchanged
 * to FormatHelper.formatRange.
 */
package unnamed;

public final class SequenceFormatter implements FormatterFunction {
    public SequenceFormatter() {}

    @Override
    public final String format(FormatContext formatContext, CharSequence charSequence, int start, int end) {
        String formatted = FormatHelper.formatRange(formatContext, charSequence, start, end);
        return formatted;
    }

    public SequenceFormatter(int i) {}
}
