/*
 * Integer resource identifiers grouped by kind in nested holder classes, plus two framework
 * attribute-id arrays and a few small int constants kept beside them.
 */
package unnamed;

public final class AppResourceIds {

    public static final class AttrIds {
        public static final int attrValue = 0x7f010028;
    }

    public static final class DrawableIds {
        public static final int iconFirst = 0x7f020007;

        public static final int iconSecond = 0x7f020008;

        public static final int iconThird = 0x7f020009;

        public static final int iconFourth = 0x7f02000a;

        public static final int iconFifth = 0x7f02000b;

        public static final int iconSixth = 0x7f02000c;
    }

    public static final class ViewIds {
        public static final int firstId = 0x7f0b028e;

        public static final int secondId = 0x7f0b05b5;

        public static final int thirdId = 0x7f0b071c;
    }

    public static final class StyleableIds {
        public static final int[] attrsAll = {
                android.R.attr.name,
                android.R.attr.id,
                android.R.attr.tag
        };

        /**
         * Unlike attrsAll, this array omits the id attribute, so tag sits at index 1 here rather
         * than index 2.
         */
        public static final int[] attrsNameTag = {
                android.R.attr.name,
                android.R.attr.tag
        };

        /**
         * Plain small integers; the code shown does not link them to either array's positions.
         */
        public static final int alignStart = 0;
        public static final int alignEnd = 1;

        public static final int modeNone = 0;
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
    }
}
