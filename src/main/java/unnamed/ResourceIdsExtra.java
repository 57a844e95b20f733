/*
 * More int constants in nested classes whose names repeat those in ResourceIds2 but whose values
 * differ from all of its values; ResourceIdsExtra.Layouts.layout_a is 2131427561 while
 * ResourceIds2.Layouts.layout_a is 2131427356, so a reference must name its outer class, and
 * importing both Layouts classes by simple name would not compile.
 */
package unnamed;

public final class ResourceIdsExtra {


    public static final class Layouts {
        public static final int layout_a = 2131427561;
        public static final int layout_b = 2131427562;
        public static final int layout_c = 2131427563;
        public static final int layout_d = 2131427564;
        public static final int layout_e = 2131427565;
    }

    public static final class Strings {
        public static final int string_a = 2132017342;
        public static final int string_b = 2132017456;
        public static final int string_c = 2132017457;
        public static final int string_d = 2132017458;
    }


    public static final class Styles {
        public static final int style_a = 2132213764;
    }

    public static final class Colors {
        public static final int color_a = 2131099933;
        public static final int color_b = 2131099934;
        public static final int color_c = 2131099935;
        public static final int color_d = 2131099936;
    }

    public static final class Dimens {
        public static final int dimen_a = 2131165348;
        public static final int dimen_b = 2131165349;
    }



    public static final class Animators {
        public static final int animator_a = 2131624022;
        public static final int animator_b = 2131624023;
    }
}
