/*
 * Runs FormatHelper.check on all four arguments, then returns the same decoded constant whatever
 * the input.
 */
package unnamed;

import security.crypto.StringDecoder;

public final class StringFormatter3 implements FormatterFunction {
    @Override
    public final String format(FormatContext formatContext, CharSequence charSequence, int i, int i2) {
        FormatHelper.check(formatContext, charSequence, i, i2);
        return StringDecoder.decode("PVCT0U");
    }

    public StringFormatter3() {
    }

    public StringFormatter3(int i) {
    }
}
