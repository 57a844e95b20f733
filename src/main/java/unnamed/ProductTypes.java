/*
 * Numeric product ids kept as constants in nested holder classes: Rail is 3 and Car is 2.
 */
package unnamed;

/** The back end's product ids. */
public final class ProductTypes {
    private ProductTypes() {
    }

    public static final class Rail {
        public static final int ID = 3;

        private Rail() {
        }
    }

    public static final class Car {
        public static final int ID = 2;

        private Car() {
        }
    }
}
