package unnamed;

/**
 * Resource id constants grouped by kind. Every field is a compile-time constant, so callers inline
 * the value, and a change here takes effect only once those callers are rebuilt.
 */
public final class ResourceIds3 {

    /**
     * Values must match the resource table the app is built with. A mismatched id resolves to a
     * different resource or to none.
     */
    public static final class LayoutIds {
        public static final int layoutIdA = 2131493055;
    }

    public static final class StringIds {
        public static final int stringIdA = 2131624028;
        public static final int stringIdB = 2131624193;
        public static final int stringIdC = 2131624194;
        public static final int stringIdD = 2131624195;
        public static final int stringIdE = 2131624196;
        public static final int stringIdF = 2131624197;
        public static final int stringIdG = 2131624198;
    }

    public static final class PluralIds {
        public static final int pluralIdA = 2132018340;
    }

    public static final class DrawableIds {
        public static final int drawableIdA = 2131231554;
        public static final int drawableIdB = 2131231556;
        public static final int drawableIdC = 2131231557;
        public static final int drawableIdD = 2131231558;
        public static final int drawableIdE = 2131231559;
        public static final int drawableIdF = 2131231560;
        public static final int drawableIdG = 2131231561;
        public static final int drawableIdH = 2131231562;
        public static final int drawableIdI = 2131231564;
        public static final int drawableIdJ = 2131231565;
        public static final int drawableIdK = 2131231566;
        public static final int drawableIdL = 2131231567;
    }

    /**
     * Values are not in name order. For example, viewIdSmallA is lower than viewIdA, so the order
     * of names says nothing about the order of values.
     */
    public static final class ViewIds {
        public static final int viewIdA = 2131427382;
        public static final int viewIdB = 2131427383;
        public static final int viewIdC = 2131427384;
        public static final int viewIdD = 2131427385;
        public static final int viewIdE = 2131427386;
        public static final int viewIdF = 2131427387;
        public static final int viewIdG = 2131427388;
        public static final int viewIdH = 2131427413;
        public static final int viewIdI = 2131427415;
        public static final int viewIdJ = 2131427416;
        public static final int viewIdK = 2131427422;
        public static final int viewIdL = 2131427423;
        public static final int viewIdM = 2131427507;
        public static final int viewIdN = 2131427543;
        public static final int viewIdO = 2131427656;
        public static final int viewIdP = 2131427778;
        public static final int viewIdQ = 2131427975;
        public static final int viewIdR = 2131428098;
        public static final int viewIdS = 2131428101;
        public static final int viewIdT = 2131428142;
        public static final int viewIdU = 2131428155;
        public static final int viewIdV = 2131428188;
        public static final int viewIdW = 2131428189;
        public static final int viewIdX = 2131428383;
        public static final int viewIdY = 2131428389;
        public static final int viewIdZ = 2131428390;
        public static final int viewIdSmallA = 2131427356;
        public static final int viewIdSmallA0 = 2131428391;
        public static final int viewIdSmallB = 2131427357;
        public static final int viewIdSmallB0 = 2131428644;
        public static final int viewIdSmallC = 2131427358;
        public static final int viewIdSmallC0 = 2131428645;
        public static final int viewIdSmallD = 2131427359;
        public static final int viewIdSmallD0 = 2131428832;
        public static final int viewIdSmallE = 2131427360;
        public static final int viewIdSmallE0 = 2131428833;
        public static final int viewIdSmallF = 2131427361;
        public static final int viewIdSmallF0 = 2131428834;
        public static final int viewIdSmallG = 2131427362;
        public static final int viewIdSmallG0 = 2131428835;
        public static final int viewIdSmallH = 2131427363;
        public static final int viewIdSmallH0 = 2131428840;
        public static final int viewIdSmallI = 2131427364;
        public static final int viewIdSmallI0 = 2131428843;
        public static final int viewIdSmallJ = 2131427365;
        public static final int viewIdSmallJ0 = 2131428844;
        public static final int viewIdSmallK = 2131427366;
        public static final int viewIdSmallK0 = 2131428845;
        public static final int viewIdSmallL = 2131427367;
        public static final int viewIdSmallL0 = 2131428856;
        public static final int viewIdSmallM = 2131427368;
        public static final int viewIdSmallM0 = 2131428857;
        public static final int viewIdSmallN = 2131427369;
        public static final int viewIdSmallN0 = 2131428879;
        public static final int viewIdSmallO = 2131427370;
        public static final int viewIdSmallO0 = 2131428885;
        public static final int viewIdSmallP = 2131427371;
        public static final int viewIdSmallQ = 2131427372;
        public static final int viewIdSmallR = 2131427373;
        public static final int viewIdSmallS = 2131427374;
        public static final int viewIdSmallT = 2131427375;
        public static final int viewIdSmallU = 2131427376;
        public static final int viewIdSmallV = 2131427377;
        public static final int viewIdSmallW = 2131427378;
        public static final int viewIdSmallX = 2131427379;
        public static final int viewIdSmallY = 2131427380;
        public static final int viewIdSmallZ = 2131427381;
    }

    public static final class ColorIds {
        public static final int colorIdA = 2131165562;
        public static final int colorIdB = 2131165563;
        public static final int colorIdC = 2131165564;
        public static final int colorIdD = 2131165565;
        public static final int colorIdE = 2131165566;
        public static final int colorIdF = 2131165567;
        public static final int colorIdG = 2131165568;
        public static final int colorIdH = 2131167081;
        public static final int colorIdI = 2131167082;
        public static final int colorIdJ = 2131167083;
        public static final int colorIdK = 2131167084;
        public static final int colorIdL = 2131167085;
        public static final int colorIdM = 2131167086;
        public static final int colorIdN = 2131167087;
        public static final int colorIdO = 2131167088;
        public static final int colorIdP = 2131167089;
        public static final int colorIdQ = 2131167090;
        public static final int colorIdR = 2131167091;
        public static final int colorIdS = 2131167092;
        public static final int colorIdT = 2131167093;
        public static final int colorIdU = 2131167094;
        public static final int colorIdV = 2131167095;
    }

    public static final class PaletteIds {
        public static final int paletteIdA = 2131099779;
        public static final int paletteIdB = 2131099780;
        public static final int paletteIdC = 2131101669;
        public static final int paletteIdD = 2131101670;
    }

    /**
     * Several of these values reappear in the styleable arrays below, so any change here has to
     * agree with them.
     */
    public static final class AttrIds {
        public static final int attrIdA = 2130968645;
        public static final int attrIdB = 2130969230;
        public static final int attrIdC = 2130969233;
        public static final int attrIdD = 2130969234;
        public static final int attrIdE = 2130969236;
        public static final int attrIdF = 2130969237;
        public static final int attrIdG = 2130969238;
        public static final int attrIdH = 2130969239;
        public static final int attrIdI = 2130969241;
        public static final int attrIdJ = 2130969242;
        public static final int attrIdK = 2130969243;
        public static final int attrIdL = 2130970202;
    }

    public static final class StyleIds {
        public static final int styleIdA = 2132083484;
        public static final int styleIdB = 2132083485;
        public static final int styleIdC = 2132083486;
        public static final int styleIdD = 2132083487;
        public static final int styleIdE = 2132083488;
        public static final int styleIdF = 2132084116;
        public static final int styleIdG = 2132084117;
    }

    /**
     * Each index names a position in one of the attribute arrays below, and each group restarts at
     * 0 for its array. Example: SmallH through SmallO run from 0 to 7 for the eight entries of
     * styleableAttrsG.
     */
    public static final class StyleableIds {
        /**
         * B through M cover 0 to 11, one for each entry of the twelve-value styleableAttrsUpperA.
         */
        public static final int styleableIndexB = 0;
        public static final int styleableIndexC = 1;
        public static final int styleableIndexD = 2;
        public static final int styleableIndexE = 3;
        public static final int styleableIndexF = 4;
        public static final int styleableIndexG = 5;
        public static final int styleableIndexH = 6;
        public static final int styleableIndexI = 7;
        public static final int styleableIndexJ = 8;
        public static final int styleableIndexK = 9;
        public static final int styleableIndexL = 10;
        public static final int styleableIndexM = 11;
        /**
         * O and P index the two entries of styleableAttrsUpperN.
         */
        public static final int styleableIndexO = 0;
        public static final int styleableIndexP = 1;
        /**
         * SmallB through SmallF index the five entries of styleableAttrsA. Index 3, SmallE, holds
         * 2130968645, the same value as attrIdA.
         */
        public static final int styleableIndexSmallB = 0;
        public static final int styleableIndexSmallC = 1;
        public static final int styleableIndexSmallD = 2;
        public static final int styleableIndexSmallE = 3;
        public static final int styleableIndexSmallF = 4;
        public static final int styleableIndexSmallH = 0;
        public static final int styleableIndexSmallI = 1;
        public static final int styleableIndexSmallJ = 2;
        public static final int styleableIndexSmallK = 3;
        public static final int styleableIndexSmallL = 4;
        public static final int styleableIndexSmallM = 5;
        public static final int styleableIndexSmallN = 6;
        public static final int styleableIndexSmallO = 7;
        /**
         * SmallQ through SmallZ index the ten entries of styleableAttrsP. SmallV at 5 holds the
         * value of attrIdB, and SmallZ at 9 holds the value of attrIdL.
         */
        public static final int styleableIndexSmallQ = 0;
        public static final int styleableIndexSmallR = 1;
        public static final int styleableIndexSmallS = 2;
        public static final int styleableIndexSmallT = 3;
        public static final int styleableIndexSmallU = 4;
        public static final int styleableIndexSmallV = 5;
        public static final int styleableIndexSmallW = 6;
        public static final int styleableIndexSmallX = 7;
        public static final int styleableIndexSmallY = 8;
        public static final int styleableIndexSmallZ = 9;

        /**
         * Each array is in ascending order, and the index constants above depend on positions.
         * Inserting or reordering an entry shifts every later index.
         */
        public static final int[] styleableAttrsUpperA = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        public static final int[] styleableAttrsA = {
            16843173, 16843551, 16844359, 2130968645, 2130969391
        };
        /**
         * Holds every consecutive value from 2130969233 (attrIdC) to 2130969240, including ones
         * with no AttrIds field, such as 2130969235.
         */
        public static final int[] styleableAttrsG = {
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240
        };
        public static final int[] styleableAttrsP = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969230,
            2130969241,
            2130969242,
            2130969243,
            2130970202
        };
        public static final int[] styleableAttrsUpperN = {16843173, 16844052};
    }
}
