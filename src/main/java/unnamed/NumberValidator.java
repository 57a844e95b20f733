/*
 * Accepts a number exactly when NumberTable.DEFAULT.entries has an entry for it; the int
 * constructor ignores its argument and builds INSTANCE.
 */
package unnamed;

public final class NumberValidator implements NumberVerifier {
    public static final NumberVerifier INSTANCE = new NumberValidator(0);

    public NumberValidator() {
    }

    @Override
    public final boolean isInRange(int i) {
        return NumberTable.DEFAULT.entries.forNumber(i) != null;
    }

    public NumberValidator(int i) {
    }
}
