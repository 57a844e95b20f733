/*
 * Groups integer resource ids as constants by kind: attributes, colors, dimensions, strings and
 * one styleable set. StyleableIds.attrs lists thirteen attribute ids. Each index_ constant is a
 * position in that array, so attrs[index_X] is the id whose hex digits X names.
 */
package unnamed;

public final class ResourceIds6 {
    public static final class AttrIds {
        /**
         * Each constant's name carries its value in hex; for example, attr_7f0400c5 is 2130968773,
         * which is 0x7f0400c5.
         */
        public static final int attr_7f0400c5 = 2130968773;
        public static final int attr_7f0400c6 = 2130968774;
        public static final int attr_7f0400c7 = 2130968775;
        public static final int attr_7f0400c9 = 2130968777;
        public static final int attr_7f0400ca = 2130968778;
        public static final int attr_7f0400cb = 2130968779;
        public static final int attr_7f0400cc = 2130968780;
        public static final int attr_7f04018c = 2130968972;
        public static final int attr_7f04018d = 2130968973;
        public static final int attr_7f04018f = 2130968975;
        public static final int attr_7f040190 = 2130968976;
        public static final int attr_7f040192 = 2130968978;
    }

    public static final class ColorIds {
        /**
         * Color, dimen and string ids follow the same pattern, with the name holding the value's
         * hex digits.
         */
        public static final int color_7f0601da = 2131100122;
        public static final int color_7f0601db = 2131100123;
        public static final int color_7f0601dc = 2131100124;
        public static final int color_7f0601dd = 2131100125;
    }

    public static final class DimenIds {
        public static final int dimen_7f07013d = 2131165501;
        public static final int dimen_7f07013e = 2131165502;
        public static final int dimen_7f07013f = 2131165503;
    }

    public static final class StringIds {
        public static final int string_7f15001b = 2132082715;
        public static final int string_7f150154 = 2132083028;
        public static final int string_7f150155 = 2132083029;
        public static final int string_7f150156 = 2132083030;
    }

    public static final class StyleableIds {
        /**
         * The first two positions hold ids that have no constant in AttrIds.
         */
        public static final int index_0101013f = 0;
        public static final int index_01010140 = 1;
        /**
         * Example: index_7f0400c5 is 2, and attrs[2] is 2130968773, the value of attr_7f0400c5.
         */
        public static final int index_7f0400c5 = 2;
        public static final int index_7f0400c6 = 3;
        public static final int index_7f0400c7 = 4;
        public static final int index_7f0400c9 = 5;
        public static final int index_7f0400ca = 6;
        public static final int index_7f0400cb = 7;
        public static final int index_7f04018c = 8;
        public static final int index_7f04018d = 9;
        public static final int index_7f04018f = 10;
        public static final int index_7f040190 = 11;
        public static final int index_7f040192 = 12;
        /**
         * attr_7f0400cc has no entry here, so it has no index_ constant; the ids are in ascending
         * order.
         */
        public static final int[] attrs = {16843071, 16843072, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968972, 2130968973, 2130968975, 2130968976, 2130968978};
    }
}
