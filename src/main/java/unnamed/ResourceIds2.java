/*
 * Holds only constants: int values grouped into nested classes named by kind, plus a Styleable
 * group where each int[] lists values and the ints after it are positions into that array. Within
 * every nested class the values rise in declaration order, and several Styleable arrays repeat
 * values declared in Attrs. Because each int field is a compile-time constant, Java copies its
 * value into the code that uses it, so a changed value reaches other classes only once they are
 * compiled again.
 */
package unnamed;

public final class ResourceIds2 {

    /**
     * Values come in three pairs whose members differ by one, for example color_a 2131099779 and
     * color_b 2131099780.
     */
    public static final class Colors {
        public static final int color_a = 2131099779;
        public static final int color_b = 2131099780;
        public static final int color_c = 2131100096;
        public static final int color_d = 2131100097;
        public static final int color_e = 2131101669;
        public static final int color_f = 2131101670;
    }

    /**
     * Names run a to z, then A to Z, then a0 onward in declaration order; values rise by one from
     * layout_a 2131427356 to layout_G 2131427388 and then continue with gaps, so a name's place in
     * the sequence does not give its value.
     */
    public static final class Layouts {
        public static final int layout_a = 2131427356;
        public static final int layout_b = 2131427357;
        public static final int layout_c = 2131427358;
        public static final int layout_d = 2131427359;
        public static final int layout_e = 2131427360;
        public static final int layout_f = 2131427361;
        public static final int layout_g = 2131427362;
        public static final int layout_h = 2131427363;
        public static final int layout_i = 2131427364;
        public static final int layout_j = 2131427365;
        public static final int layout_k = 2131427366;
        public static final int layout_l = 2131427367;
        public static final int layout_m = 2131427368;
        public static final int layout_n = 2131427369;
        public static final int layout_o = 2131427370;
        public static final int layout_p = 2131427371;
        public static final int layout_q = 2131427372;
        public static final int layout_r = 2131427373;
        public static final int layout_s = 2131427374;
        public static final int layout_t = 2131427375;
        public static final int layout_u = 2131427376;
        public static final int layout_v = 2131427377;
        public static final int layout_w = 2131427378;
        public static final int layout_x = 2131427379;
        public static final int layout_y = 2131427380;
        public static final int layout_z = 2131427381;
        public static final int layout_A = 2131427382;
        public static final int layout_B = 2131427383;
        public static final int layout_C = 2131427384;
        public static final int layout_D = 2131427385;
        public static final int layout_E = 2131427386;
        public static final int layout_F = 2131427387;
        public static final int layout_G = 2131427388;
        /**
         * First gap: layout_G is 2131427388 but layout_H is 2131427413, and no value between them
         * is declared here.
         */
        public static final int layout_H = 2131427413;
        public static final int layout_I = 2131427415;
        public static final int layout_J = 2131427416;
        public static final int layout_K = 2131427422;
        public static final int layout_L = 2131427423;
        public static final int layout_M = 2131427507;
        public static final int layout_N = 2131427543;
        public static final int layout_O = 2131427656;
        public static final int layout_P = 2131427778;
        public static final int layout_Q = 2131427841;
        public static final int layout_R = 2131427975;
        public static final int layout_S = 2131428023;
        public static final int layout_T = 2131428098;
        public static final int layout_U = 2131428101;
        public static final int layout_V = 2131428142;
        public static final int layout_W = 2131428155;
        public static final int layout_X = 2131428188;
        public static final int layout_Y = 2131428189;
        public static final int layout_Z = 2131428383;
        public static final int layout_a0 = 2131428389;
        public static final int layout_b0 = 2131428390;
        public static final int layout_c0 = 2131428391;
        public static final int layout_d0 = 2131428644;
        public static final int layout_e0 = 2131428645;
        /**
         * From here to layout_t0 the values are consecutive again, 2131428832 through 2131428846.
         */
        public static final int layout_f0 = 2131428832;
        public static final int layout_g0 = 2131428833;
        public static final int layout_h0 = 2131428834;
        public static final int layout_i0 = 2131428835;
        public static final int layout_j0 = 2131428836;
        public static final int layout_k0 = 2131428837;
        public static final int layout_l0 = 2131428838;
        public static final int layout_m0 = 2131428839;
        public static final int layout_n0 = 2131428840;
        public static final int layout_o0 = 2131428841;
        public static final int layout_p0 = 2131428842;
        public static final int layout_q0 = 2131428843;
        public static final int layout_r0 = 2131428844;
        public static final int layout_s0 = 2131428845;
        public static final int layout_t0 = 2131428846;
        public static final int layout_u0 = 2131428856;
        public static final int layout_v0 = 2131428857;
        public static final int layout_w0 = 2131428879;
        public static final int layout_x0 = 2131428885;
    }

    /**
     * Two runs of consecutive values: dimen_a to dimen_g cover 2131165562 to 2131165568, and
     * dimen_h to dimen_v cover 2131167081 to 2131167095.
     */
    public static final class Dimens {
        public static final int dimen_a = 2131165562;
        public static final int dimen_b = 2131165563;
        public static final int dimen_c = 2131165564;
        public static final int dimen_d = 2131165565;
        public static final int dimen_e = 2131165566;
        public static final int dimen_f = 2131165567;
        public static final int dimen_g = 2131165568;
        public static final int dimen_h = 2131167081;
        public static final int dimen_i = 2131167082;
        public static final int dimen_j = 2131167083;
        public static final int dimen_k = 2131167084;
        public static final int dimen_l = 2131167085;
        public static final int dimen_m = 2131167086;
        public static final int dimen_n = 2131167087;
        public static final int dimen_o = 2131167088;
        public static final int dimen_p = 2131167089;
        public static final int dimen_q = 2131167090;
        public static final int dimen_r = 2131167091;
        public static final int dimen_s = 2131167092;
        public static final int dimen_t = 2131167093;
        public static final int dimen_u = 2131167094;
        public static final int dimen_v = 2131167095;
    }

    /**
     * drawable_a to drawable_f cover 2131230965 to 2131230970; after drawable_g at 2131231554 the
     * value 2131231555 is skipped, and drawable_h to drawable_s run on from 2131231556.
     */
    public static final class Drawables {
        public static final int drawable_a = 2131230965;
        public static final int drawable_b = 2131230966;
        public static final int drawable_c = 2131230967;
        public static final int drawable_d = 2131230968;
        public static final int drawable_e = 2131230969;
        public static final int drawable_f = 2131230970;
        public static final int drawable_g = 2131231554;
        public static final int drawable_h = 2131231556;
        public static final int drawable_i = 2131231557;
        public static final int drawable_j = 2131231558;
        public static final int drawable_k = 2131231559;
        public static final int drawable_l = 2131231560;
        public static final int drawable_m = 2131231561;
        public static final int drawable_n = 2131231562;
        public static final int drawable_o = 2131231563;
        public static final int drawable_p = 2131231564;
        public static final int drawable_q = 2131231565;
        public static final int drawable_r = 2131231566;
        public static final int drawable_s = 2131231567;
    }

    /**
     * string_a to string_g are consecutive, 2132017244 to 2132017250, while string_h stands apart
     * at 2132018340.
     */
    public static final class Strings {
        public static final int string_a = 2132017244;
        public static final int string_b = 2132017245;
        public static final int string_c = 2132017246;
        public static final int string_d = 2132017247;
        public static final int string_e = 2132017248;
        public static final int string_f = 2132017249;
        public static final int string_g = 2132017250;
        public static final int string_h = 2132018340;
    }

    public static final class Raw {
        public static final int raw_a = 2131493055;
    }

    /**
     * style_a to style_e are consecutive from 2132083484, and style_f and style_g form a second
     * pair from 2132084116.
     */
    public static final class Styles {
        public static final int style_a = 2132083484;
        public static final int style_b = 2132083485;
        public static final int style_c = 2132083486;
        public static final int style_d = 2132083487;
        public static final int style_e = 2132083488;
        public static final int style_f = 2132084116;
        public static final int style_g = 2132084117;
    }

    /**
     * animator_a stands alone; animator_b and animator_c are a pair at 2131624084 and 2131624085,
     * and animator_d to animator_i run from 2131624193 to 2131624198.
     */
    public static final class Animators {
        public static final int animator_a = 2131624028;
        public static final int animator_b = 2131624084;
        public static final int animator_c = 2131624085;
        public static final int animator_d = 2131624193;
        public static final int animator_e = 2131624194;
        public static final int animator_f = 2131624195;
        public static final int animator_g = 2131624196;
        public static final int animator_h = 2131624197;
        public static final int animator_i = 2131624198;
    }

    /**
     * Several of these values reappear in Styleable arrays: attr_c to attr_j fill styleable_j in
     * order, attr_p and attr_q fill styleable_a, attr_a and attr_n end styleable_d, and attr_b,
     * attr_k, attr_l, attr_m and attr_r end styleable_s. The arrays repeat these numbers as
     * literals, so editing a value here does not update them.
     */
    public static final class Attrs {
        public static final int attr_a = 2130968645;
        public static final int attr_b = 2130969230;
        public static final int attr_c = 2130969233;
        public static final int attr_d = 2130969234;
        public static final int attr_e = 2130969235;
        public static final int attr_f = 2130969236;
        public static final int attr_g = 2130969237;
        public static final int attr_h = 2130969238;
        public static final int attr_i = 2130969239;
        public static final int attr_j = 2130969240;
        public static final int attr_k = 2130969241;
        public static final int attr_l = 2130969242;
        public static final int attr_m = 2130969243;
        public static final int attr_n = 2130969391;
        public static final int attr_o = 2130969706;
        public static final int attr_p = 2130969793;
        public static final int attr_q = 2130969874;
        public static final int attr_r = 2130970202;
    }

    /**
     * Each int[] is followed by int constants 0, 1, 2 and so on, one per element, naming that
     * array's positions. Every array lists its values in ascending order, so inserting a value
     * shifts the positions after it, and the index constants that follow must be renumbered to
     * match.
     */
    public static final class Styleable {
        /**
         * Unlike the int fields, an int[] is not a compile-time constant: the array is built when
         * Styleable is initialized and every reader shares that one object.
         */
        public static final int[] styleable_a = new int[]{2130969793, 2130969874};
        /**
         * Positions 0 and 1 of styleable_a, so styleable_a[styleable_b] equals Attrs.attr_p and
         * styleable_a[styleable_c] equals Attrs.attr_q.
         */
        public static final int styleable_b = 0;
        public static final int styleable_c = 1;
        /**
         * The first three values are not declared in Attrs and the last two equal attr_a and
         * attr_n; 16843173 also opens styleable_Q.
         */
        public static final int[] styleable_d = new int[]{16843173, 16843551, 16844359, 2130968645, 2130969391};
        /**
         * styleable_e through styleable_i are positions 0 to 4 of styleable_d; for instance
         * styleable_d[styleable_h] is 2130968645, the value of attr_a.
         */
        public static final int styleable_e = 0;
        public static final int styleable_f = 1;
        public static final int styleable_g = 2;
        public static final int styleable_h = 3;
        public static final int styleable_i = 4;
        /**
         * Holds exactly attr_c through attr_j in declaration order, so styleable_j[styleable_r],
         * position 7, is 2130969240, the value of attr_j.
         */
        public static final int[] styleable_j = new int[]{2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
        public static final int styleable_k = 0;
        public static final int styleable_l = 1;
        public static final int styleable_m = 2;
        public static final int styleable_n = 3;
        public static final int styleable_o = 4;
        public static final int styleable_p = 5;
        public static final int styleable_q = 6;
        public static final int styleable_r = 7;
        /**
         * Ten values: the first five are not in Attrs, and positions 5 to 9 equal attr_b, attr_k,
         * attr_l, attr_m and attr_r.
         */
        public static final int[] styleable_s = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969230, 2130969241, 2130969242, 2130969243, 2130970202};
        /**
         * styleable_t through styleable_C are positions 0 to 9 of styleable_s; the names jump from
         * lowercase z to uppercase A, so styleable_A is position 7, not 0.
         */
        public static final int styleable_t = 0;
        public static final int styleable_u = 1;
        public static final int styleable_v = 2;
        public static final int styleable_w = 3;
        public static final int styleable_x = 4;
        public static final int styleable_y = 5;
        public static final int styleable_z = 6;
        public static final int styleable_A = 7;
        public static final int styleable_B = 8;
        public static final int styleable_C = 9;
        /**
         * Twelve values, none of them declared in Attrs.
         */
        public static final int[] styleable_D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * styleable_E through styleable_P give positions 0 to 11 of styleable_D, so styleable_P is
         * its last valid index and styleable_D[styleable_P] is 16844051.
         */
        public static final int styleable_E = 0;
        public static final int styleable_F = 1;
        public static final int styleable_G = 2;
        public static final int styleable_H = 3;
        public static final int styleable_I = 4;
        public static final int styleable_J = 5;
        public static final int styleable_K = 6;
        public static final int styleable_L = 7;
        public static final int styleable_M = 8;
        public static final int styleable_N = 9;
        public static final int styleable_O = 10;
        public static final int styleable_P = 11;
        /**
         * Its first value, 16843173, is also the first element of styleable_d; styleable_R and
         * styleable_S index it at 0 and 1.
         */
        public static final int[] styleable_Q = new int[]{16843173, 16844052};
        public static final int styleable_R = 0;
        public static final int styleable_S = 1;
    }
}
