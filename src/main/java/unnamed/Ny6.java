package unnamed;

/** Text checks. */
public final class Ny6 {
    private Ny6() {
    }

    /** True when the text is null or empty. */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text has at least one character. */
    public static boolean l(CharSequence text) {
        return !a(text);
    }
}
