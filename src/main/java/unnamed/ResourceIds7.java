/*
 * Groups integer resource identifiers by kind (attributes, booleans, dimensions, drawables, ids,
 * integers, layouts, strings, styles) as static final int constants, plus styleable int arrays
 * with index constants into them. The int fields are compile-time constants, so their values are
 * copied into code using them when it is compiled, and that code must be recompiled if they
 * change. The arrays are not constants and are read at run time. Several attribute values reappear
 * inside the styleable arrays.
 */
package unnamed;

public final class ResourceIds7 {
    /**
     * Every constant here except ATTR_b also appears in a styleable array: ATTR_a in STYLEABLE_a,
     * ATTR_c in STYLEABLE_g, ATTR_e to ATTR_j in STYLEABLE_i, and ATTR_d with ATTR_k to ATTR_n in
     * STYLEABLE_r. Changing one side without the other breaks that match.
     */
    public static final class AttrIds {
        public static final int ATTR_a = 2130968645;
    
        public static final int ATTR_b = 2130969081;
    
        public static final int ATTR_c = 2130969094;
    
        public static final int ATTR_d = 2130969230;
    
        public static final int ATTR_e = 2130969233;
    
        public static final int ATTR_f = 2130969234;
    
        public static final int ATTR_g = 2130969236;
    
        public static final int ATTR_h = 2130969237;
    
        public static final int ATTR_i = 2130969238;
    
        public static final int ATTR_j = 2130969239;
    
        public static final int ATTR_k = 2130969241;
    
        public static final int ATTR_l = 2130969242;
    
        public static final int ATTR_m = 2130969243;
    
        /**
         * ATTR_n is the largest attribute value here and the last element of STYLEABLE_r.
         */
        public static final int ATTR_n = 2130970202;
    }
    
    /**
     * Two consecutive pairs: BOOL_a and BOOL_b differ by one, as do BOOL_c and BOOL_d.
     */
    public static final class BoolIds {
        public static final int BOOL_a = 2131099779;
    
        public static final int BOOL_b = 2131099780;
    
        public static final int BOOL_c = 2131101669;
    
        public static final int BOOL_d = 2131101670;
    }
    
    /**
     * Three groups: DIMEN_a to DIMEN_g rise by one each, DIMEN_h stands alone, then DIMEN_i to
     * DIMEN_w climb by one from 2131167081 to 2131167095.
     */
    public static final class DimenIds {
        public static final int DIMEN_a = 2131165562;
    
        public static final int DIMEN_b = 2131165563;
    
        public static final int DIMEN_c = 2131165564;
    
        public static final int DIMEN_d = 2131165565;
    
        public static final int DIMEN_e = 2131165566;
    
        public static final int DIMEN_f = 2131165567;
    
        public static final int DIMEN_g = 2131165568;
    
        /**
         * DIMEN_h sits 53 above DIMEN_g: 2131165621 minus 2131165568.
         */
        public static final int DIMEN_h = 2131165621;
    
        public static final int DIMEN_i = 2131167081;
    
        public static final int DIMEN_j = 2131167082;
    
        public static final int DIMEN_k = 2131167083;
    
        public static final int DIMEN_l = 2131167084;
    
        public static final int DIMEN_m = 2131167085;
    
        public static final int DIMEN_n = 2131167086;
    
        public static final int DIMEN_o = 2131167087;
    
        public static final int DIMEN_p = 2131167088;
    
        public static final int DIMEN_q = 2131167089;
    
        public static final int DIMEN_r = 2131167090;
    
        public static final int DIMEN_s = 2131167091;
    
        public static final int DIMEN_t = 2131167092;
    
        public static final int DIMEN_u = 2131167093;
    
        public static final int DIMEN_v = 2131167094;
    
        public static final int DIMEN_w = 2131167095;
    }
    
    /**
     * Ascending with two gaps: no value between DRAWABLE_a and DRAWABLE_b, and none between
     * DRAWABLE_h and DRAWABLE_i.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_a = 2131231554;
    
        public static final int DRAWABLE_b = 2131231556;
    
        public static final int DRAWABLE_c = 2131231557;
    
        public static final int DRAWABLE_d = 2131231558;
    
        public static final int DRAWABLE_e = 2131231559;
    
        public static final int DRAWABLE_f = 2131231560;
    
        public static final int DRAWABLE_g = 2131231561;
    
        public static final int DRAWABLE_h = 2131231562;
    
        public static final int DRAWABLE_i = 2131231564;
    
        public static final int DRAWABLE_j = 2131231565;
    
        public static final int DRAWABLE_k = 2131231566;
    
        public static final int DRAWABLE_l = 2131231567;
    }
    
    /**
     * Sorted by value, the names run ID_a to ID_z, then ID_A to ID_Z, then ID_a0 to ID_o0. ID_a at
     * 2131427356 through ID_G at 2131427388 are 33 consecutive values, 26 lowercase plus 7
     * uppercase.
     */
    public static final class IdIds {
        public static final int ID_A = 2131427382;
    
        public static final int ID_B = 2131427383;
    
        public static final int ID_C = 2131427384;
    
        public static final int ID_D = 2131427385;
    
        public static final int ID_E = 2131427386;
    
        public static final int ID_F = 2131427387;
    
        public static final int ID_G = 2131427388;
    
        /**
         * ID_H is the first value after a gap, 25 above ID_G.
         */
        public static final int ID_H = 2131427413;
    
        public static final int ID_I = 2131427415;
    
        public static final int ID_J = 2131427416;
    
        public static final int ID_K = 2131427422;
    
        public static final int ID_L = 2131427423;
    
        public static final int ID_M = 2131427507;
    
        public static final int ID_N = 2131427543;
    
        public static final int ID_O = 2131427656;
    
        public static final int ID_P = 2131427778;
    
        public static final int ID_Q = 2131427975;
    
        public static final int ID_R = 2131428098;
    
        public static final int ID_S = 2131428101;
    
        public static final int ID_T = 2131428142;
    
        public static final int ID_U = 2131428155;
    
        public static final int ID_V = 2131428188;
    
        public static final int ID_W = 2131428189;
    
        public static final int ID_X = 2131428383;
    
        public static final int ID_Y = 2131428389;
    
        public static final int ID_Z = 2131428390;
    
        public static final int ID_a = 2131427356;
    
        /**
         * ID_a0 continues directly after ID_Z at 2131428390. Within this suffix group, ID_b0 and
         * ID_c0, ID_d0 to ID_g0, ID_i0 to ID_k0, and ID_l0 and ID_m0 are runs of consecutive
         * values.
         */
        public static final int ID_a0 = 2131428391;
    
        public static final int ID_b = 2131427357;
    
        public static final int ID_b0 = 2131428644;
    
        public static final int ID_c = 2131427358;
    
        public static final int ID_c0 = 2131428645;
    
        public static final int ID_d = 2131427359;
    
        public static final int ID_d0 = 2131428832;
    
        public static final int ID_e = 2131427360;
    
        public static final int ID_e0 = 2131428833;
    
        public static final int ID_f = 2131427361;
    
        public static final int ID_f0 = 2131428834;
    
        public static final int ID_g = 2131427362;
    
        public static final int ID_g0 = 2131428835;
    
        public static final int ID_h = 2131427363;
    
        public static final int ID_h0 = 2131428840;
    
        public static final int ID_i = 2131427364;
    
        public static final int ID_i0 = 2131428843;
    
        public static final int ID_j = 2131427365;
    
        public static final int ID_j0 = 2131428844;
    
        public static final int ID_k = 2131427366;
    
        public static final int ID_k0 = 2131428845;
    
        public static final int ID_l = 2131427367;
    
        public static final int ID_l0 = 2131428856;
    
        public static final int ID_m = 2131427368;
    
        public static final int ID_m0 = 2131428857;
    
        public static final int ID_n = 2131427369;
    
        public static final int ID_n0 = 2131428879;
    
        public static final int ID_o = 2131427370;
    
        public static final int ID_o0 = 2131428885;
    
        public static final int ID_p = 2131427371;
    
        public static final int ID_q = 2131427372;
    
        public static final int ID_r = 2131427373;
    
        public static final int ID_s = 2131427374;
    
        public static final int ID_t = 2131427375;
    
        public static final int ID_u = 2131427376;
    
        public static final int ID_v = 2131427377;
    
        public static final int ID_w = 2131427378;
    
        public static final int ID_x = 2131427379;
    
        public static final int ID_y = 2131427380;
    
        public static final int ID_z = 2131427381;
    }
    
    public static final class IntegerIds {
        public static final int INTEGER_a = 2131493055;
    }
    
    /**
     * LAYOUT_b to LAYOUT_g are six consecutive values; LAYOUT_a sits well below them.
     */
    public static final class LayoutIds {
        public static final int LAYOUT_a = 2131624028;
    
        public static final int LAYOUT_b = 2131624193;
    
        public static final int LAYOUT_c = 2131624194;
    
        public static final int LAYOUT_d = 2131624195;
    
        public static final int LAYOUT_e = 2131624196;
    
        public static final int LAYOUT_f = 2131624197;
    
        public static final int LAYOUT_g = 2131624198;
    }
    
    public static final class StringIds {
        public static final int STRING_a = 2132018340;
    }
    
    /**
     * STYLE_a to STYLE_e are consecutive, as are STYLE_f and STYLE_g.
     */
    public static final class StyleIds {
        public static final int STYLE_a = 2132083484;
    
        public static final int STYLE_b = 2132083485;
    
        public static final int STYLE_c = 2132083486;
    
        public static final int STYLE_d = 2132083487;
    
        public static final int STYLE_e = 2132083488;
    
        public static final int STYLE_f = 2132084116;
    
        public static final int STYLE_g = 2132084117;
    }
    
    public static final class StyleableIds {
        /**
         * Each styleable array is followed by index constants naming positions in it. Here
         * STYLEABLE_b to STYLEABLE_f are 0 to 4, one per element, so STYLEABLE_a[STYLEABLE_e] is
         * 2130968645, the value of ATTR_a. Every array lists its values in ascending order, and
         * inserting an element would shift all later indexes.
         */
        public static final int[] STYLEABLE_a = {16843173, 16843551, 16844359,
            2130968645, 2130969391};
    
        public static final int STYLEABLE_b = 0;
    
        public static final int STYLEABLE_c = 1;
    
        public static final int STYLEABLE_d = 2;
    
        public static final int STYLEABLE_e = 3;
    
        public static final int STYLEABLE_f = 4;
    
        /**
         * Has one element, so its only index, STYLEABLE_h, is 0 and selects ATTR_c's value.
         */
        public static final int[] STYLEABLE_g = {2130969094};
    
        public static final int STYLEABLE_h = 0;
    
        /**
         * Eight values from 2130969233 to 2130969240 in steps of one. Six of them equal ATTR_e to
         * ATTR_j, while 2130969235 and 2130969240 have no AttrIds constant. STYLEABLE_j to
         * STYLEABLE_q index them as 0 to 7.
         */
        public static final int[] STYLEABLE_i = {2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
    
        public static final int STYLEABLE_j = 0;
    
        public static final int STYLEABLE_k = 1;
    
        public static final int STYLEABLE_l = 2;
    
        public static final int STYLEABLE_m = 3;
    
        public static final int STYLEABLE_n = 4;
    
        public static final int STYLEABLE_o = 5;
    
        public static final int STYLEABLE_p = 6;
    
        public static final int STYLEABLE_q = 7;
    
        /**
         * Ten values indexed 0 to 9 by STYLEABLE_s through STYLEABLE_z, then STYLEABLE_A and
         * STYLEABLE_B. The last five equal ATTR_d and ATTR_k to ATTR_n, in that order.
         */
        public static final int[] STYLEABLE_r = {16844082,
            16844083, 16844095, 16844143, 16844144, 2130969230, 2130969241, 2130969242,
            2130969243, 2130970202};
    
        public static final int STYLEABLE_s = 0;
    
        public static final int STYLEABLE_t = 1;
    
        public static final int STYLEABLE_u = 2;
    
        public static final int STYLEABLE_v = 3;
    
        public static final int STYLEABLE_w = 4;
    
        public static final int STYLEABLE_x = 5;
    
        public static final int STYLEABLE_y = 6;
    
        public static final int STYLEABLE_z = 7;
    
        public static final int STYLEABLE_A = 8;
    
        public static final int STYLEABLE_B = 9;
    
        /**
         * Twelve values with indexes STYLEABLE_D to STYLEABLE_O, 0 to 11; none of them matches a
         * constant in AttrIds.
         */
        public static final int[] STYLEABLE_C = {16843165,
            16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    
        public static final int STYLEABLE_D = 0;
    
        public static final int STYLEABLE_E = 1;
    
        public static final int STYLEABLE_F = 2;
    
        public static final int STYLEABLE_G = 3;
    
        public static final int STYLEABLE_H = 4;
    
        public static final int STYLEABLE_I = 5;
    
        public static final int STYLEABLE_J = 6;
    
        public static final int STYLEABLE_K = 7;
    
        public static final int STYLEABLE_L = 8;
    
        public static final int STYLEABLE_M = 9;
    
        public static final int STYLEABLE_N = 10;
    
        public static final int STYLEABLE_O = 11;
    
        /**
         * Two values indexed by STYLEABLE_Q and STYLEABLE_R. Its first value, 16843173, is also
         * the first element of STYLEABLE_a.
         */
        public static final int[] STYLEABLE_P = {16843173,
            16844052};
    
        public static final int STYLEABLE_Q = 0;
    
        public static final int STYLEABLE_R = 1;
    }
}
