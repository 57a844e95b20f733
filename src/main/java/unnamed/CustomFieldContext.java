/*
 * Only a holder of string constants. The private constructors keep both classes from being
 * instantiated, and RAIL groups the rail contexts.
 */
package unnamed;

/**
 * The contexts in which a custom data field (a cost centre) is sent to the back end, by product.
 */
public final class CustomFieldContext {

    private CustomFieldContext() {
    }

    /** Rail: the cost centre chosen on the search form. */
    public static final class RAIL {
        public static final String SEARCH = "RAIL_SEARCH";

        private RAIL() {
        }
    }
}
