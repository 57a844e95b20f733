/*
 * Constant holding a char value. Its type is the char type from the scope's type table. toString
 * formats the character's numeric code together with an escaped form. escapeChar maps tab,
 * backspace, newline, carriage return and form feed to fixed strings, returns other printable
 * characters as themselves and maps everything else to a single fallback string.
 */
package unnamed;

import java.util.Arrays;

import strings.crypto.StringDecoder;

public final class CharLiteral extends ConstantValue<Character> {

    public CharLiteral(char value) {
        super(Character.valueOf(value), 0);
    }

    public final String escapeChar(char ch) {
        switch (ch) {
            case '\t':
                return StringDecoder.decode("PVCn98");
            case '\b':
                return StringDecoder.decode("PVCn9e");
            case '\n':
                return StringDecoder.decode("PVCn9R");
            case '\r':
                return StringDecoder.decode("PVCn9H");
            case '\f':
                return StringDecoder.decode("PVCn9T");
            default:
                // isPrintable decides this case. For example, 'A' comes back as "A", while a
                // non-printable character other than the five above gets the fallback string.
                if (isPrintable(ch)) {
                    return String.valueOf(ch);
                } else {
                    return StringDecoder.decode("PVCn9k");
                }
        }
    }

    @NotNull
    @Override
    public AnnotatedTypeBase getType(@NotNull DocumentScope lhs) {
        NullChecks.checkParameter(lhs, StringDecoder.decode("PVCn9n"));
        AnnotatedTypeBase type = lhs.getTypes().getCharType();
        NullChecks.checkValue(type, StringDecoder.decode("PVCn9S"));

        return type;
    }

    // Unassigned, line/paragraph separators, controls, formats, private use and surrogates are not printable.
    public final boolean isPrintable(char ch) {
        byte type = (byte)Character.getType(ch);
        return type != 0 && type != 13 && type != 14 && type != 15 && type != 16 && type != 18 && type != 19;
    }

    @NotNull
    @Override
    public String toString() {
        // The arguments are the character's code as an Integer (for example 65 for 'A') and
        // escapeChar's result, passed to the format string in that order.
        Object[] args = {Integer.valueOf(this.value.charValue()), escapeChar(this.value.charValue())};
        String output = String.format(StringDecoder.decode("PVCn9E"), Arrays.copyOf(args, args.length));
        return output;
    }

    /**
     * Passes the untyped value straight to the base constructor, unlike the char constructor,
     * which boxes the value first.
     */
    public CharLiteral(Object value) {
        super(value, 0);
    }
}
