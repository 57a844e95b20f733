/*
 * Groups integer resource ids for colors, dimensions, drawables, view ids, layouts and strings
 * into one nested class per resource type, exposed as public static final constants for code that
 * refers to them by field.
 */
package unnamed;

public final class ResourceIds4 {
    public static final class ColorIds {
        public static final int color1 = 2131101699;
        public static final int color2 = 2131101700;
        public static final int color3 = 2131101701;
        public static final int color4 = 2131101702;
        public static final int color5 = 2131101703;
        public static final int color6 = 2131101704;
    }

    public static final class DimenIds {
        public static final int dimen1 = 2131167149;
        public static final int dimen2 = 2131167150;
        public static final int dimen3 = 2131167151;
        public static final int dimen4 = 2131167152;
        public static final int dimen5 = 2131167153;
        public static final int dimen6 = 2131167154;
        public static final int dimen7 = 2131167155;
        public static final int dimen8 = 2131167156;
        public static final int dimen9 = 2131167157;
        public static final int dimen10 = 2131167158;
    }

    public static final class DrawableIds {
        public static final int drawable1 = 2131231575;
        public static final int drawable2 = 2131231576;
        public static final int drawable3 = 2131231579;
        public static final int drawable4 = 2131231580;
    }

    public static final class IdIds {
        /**
         * id1, id6 and id7 get their values in the static block, so unlike the others they are not
         * compile-time constants: they cannot serve as switch case labels, and reading them
         * initializes the class instead of being inlined by the compiler.
         */
        public static final int id1;
        public static final int id2 = 2131428493;
        public static final int id3 = 2131428494;
        public static final int id4 = 2131428495;
        public static final int id5 = 2131428496;
        public static final int id6;
        public static final int id7;
        public static final int id8 = 2131428499;

        static {
            id1 = 2131428492;
            id6 = 2131428497;
            id7 = 2131428498;
        }
    }

    public static final class LayoutIds {
        /**
         * layout1 is likewise assigned in a static block and so is not a constant expression,
         * unlike layout2 to layout4.
         */
        public static final int layout1;
        public static final int layout2 = 2131624200;
        public static final int layout3 = 2131624201;
        public static final int layout4 = 2131624202;

        static {
            layout1 = 2131624199;
        }
    }

    public static final class StringIds {
        public static final int string1 = 2132018015;
        public static final int string2 = 2132018016;
    }
}
