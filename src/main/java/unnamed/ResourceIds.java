/*
 * Constant resource identifiers, grouped by kind in nested classes.
 */
package unnamed;

public final class ResourceIds {

    /**
     * static final int constants with literal values are inlined into the code that reads them, so
     * changing a value requires recompiling every user.
     */
    public static final class LayoutIds {
        public static final int rail_card_adapter_item = 2130969027;
    }

    public static final class DimenIds {
        public static final int dimen_value = 2131167428;
    }

    public static final class StyleableIds {
        public static final int styleableFlags = 0;
        public static final int styleableEnabled = 0;
        public static final int styleableMode = 0;
        /**
         * These arrays are public and mutable, so any code can change their elements at run time.
         */
        public static final int[] attrArray = new int[]{16842755};
        public static final int[] attrArrayAlt = new int[]{16842755};
        public static final int[] attrIds = new int[]{2130969027};
    }

    public static final class IdIds {
        public static final int cardName = 2131428352;
        public static final int inProfile = 2131428765;
        public static final int railCardRoot = 2131428766;
    }
}
