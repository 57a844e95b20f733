/*
 * Holds fixed integer identifiers grouped by resource kind, one nested class per kind, plus
 * Styleable arrays that list attribute identifiers alongside index constants naming positions in
 * those arrays. Every scalar member is a compile-time constant, so its value is copied into each
 * class that uses it when that class is compiled, and changing a value here requires those classes
 * to be rebuilt. The scalar names in Attr, Bool, Color2, Drawable2, Id, Integer, Raw, Theme and
 * Style end in their own value, so any value change must be mirrored in the name. There are no
 * methods; apart from the int arrays, every member is a constant.
 */
package unnamed;

/**
 * Declares nothing except nested classes, so it acts only as a container that qualifies their
 * names.
 */
public final class Resources2 {

    /**
     * Attribute identifiers. Several of these values also appear as entries in the Styleable
     * arrays below, where a lookup uses their position rather than these names.
     */
    public static final class Attr {
        public static final int ATTR_2130968645 = 2130968645;
        public static final int ATTR_2130968982 = 2130968982;
        public static final int ATTR_2130969230 = 2130969230;
        public static final int ATTR_2130969233 = 2130969233;
        public static final int ATTR_2130969234 = 2130969234;
        public static final int ATTR_2130969236 = 2130969236;
        public static final int ATTR_2130969237 = 2130969237;
        public static final int ATTR_2130969238 = 2130969238;
        public static final int ATTR_2130969239 = 2130969239;
        public static final int ATTR_2130969241 = 2130969241;
        public static final int ATTR_2130969242 = 2130969242;
        public static final int ATTR_2130969243 = 2130969243;
        public static final int ATTR_2130969390 = 2130969390;
        public static final int ATTR_2130969412 = 2130969412;
        public static final int ATTR_2130969413 = 2130969413;
        public static final int ATTR_2130969415 = 2130969415;
        public static final int ATTR_2130969464 = 2130969464;
        public static final int ATTR_2130969474 = 2130969474;
        public static final int ATTR_2130969475 = 2130969475;
        public static final int ATTR_2130969944 = 2130969944;
        public static final int ATTR_2130970202 = 2130970202;
    }

    /**
     * Four boolean resource identifiers; like every group here they are int identifiers, not the
     * boolean values themselves.
     */
    public static final class Bool {
        public static final int BOOL_2131101669 = 2131101669;
        public static final int BOOL_2131101670 = 2131101670;
        public static final int BOOL_2131102127 = 2131102127;
        public static final int BOOL_2131102149 = 2131102149;
    }

    /**
     * The Color2 values form two runs of consecutive numbers, 2131165562 to 2131165568 and
     * 2131167081 to 2131167095.
     */
    public static final class Color2 {
        public static final int COLOR_2131165562 = 2131165562;
        public static final int COLOR_2131165563 = 2131165563;
        public static final int COLOR_2131165564 = 2131165564;
        public static final int COLOR_2131165565 = 2131165565;
        public static final int COLOR_2131165566 = 2131165566;
        public static final int COLOR_2131165567 = 2131165567;
        public static final int COLOR_2131165568 = 2131165568;
        public static final int COLOR_2131167081 = 2131167081;
        public static final int COLOR_2131167082 = 2131167082;
        public static final int COLOR_2131167083 = 2131167083;
        public static final int COLOR_2131167084 = 2131167084;
        public static final int COLOR_2131167085 = 2131167085;
        public static final int COLOR_2131167086 = 2131167086;
        public static final int COLOR_2131167087 = 2131167087;
        public static final int COLOR_2131167088 = 2131167088;
        public static final int COLOR_2131167089 = 2131167089;
        public static final int COLOR_2131167090 = 2131167090;
        public static final int COLOR_2131167091 = 2131167091;
        public static final int COLOR_2131167092 = 2131167092;
        public static final int COLOR_2131167093 = 2131167093;
        public static final int COLOR_2131167094 = 2131167094;
        public static final int COLOR_2131167095 = 2131167095;
    }

    /**
     * The Drawable2 values are consecutive except that 2131231555 and 2131231563 have no constant
     * here.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE_2131231554 = 2131231554;
        public static final int DRAWABLE_2131231556 = 2131231556;
        public static final int DRAWABLE_2131231557 = 2131231557;
        public static final int DRAWABLE_2131231558 = 2131231558;
        public static final int DRAWABLE_2131231559 = 2131231559;
        public static final int DRAWABLE_2131231560 = 2131231560;
        public static final int DRAWABLE_2131231561 = 2131231561;
        public static final int DRAWABLE_2131231562 = 2131231562;
        public static final int DRAWABLE_2131231564 = 2131231564;
        public static final int DRAWABLE_2131231565 = 2131231565;
        public static final int DRAWABLE_2131231566 = 2131231566;
        public static final int DRAWABLE_2131231567 = 2131231567;
    }

    /**
     * Id constants are not declared in numeric order: a complete run from 2131427356 to 2131427388
     * is mixed in with higher values from 2131427413 upward, and declaration order has no effect
     * on any value.
     */
    public static final class Id {
        public static final int ID_2131427382 = 2131427382;
        public static final int ID_2131427383 = 2131427383;
        public static final int ID_2131427384 = 2131427384;
        public static final int ID_2131427385 = 2131427385;
        public static final int ID_2131427386 = 2131427386;
        public static final int ID_2131427387 = 2131427387;
        public static final int ID_2131427388 = 2131427388;
        public static final int ID_2131427413 = 2131427413;
        public static final int ID_2131427415 = 2131427415;
        public static final int ID_2131427416 = 2131427416;
        public static final int ID_2131427422 = 2131427422;
        public static final int ID_2131427423 = 2131427423;
        public static final int ID_2131427507 = 2131427507;
        public static final int ID_2131427543 = 2131427543;
        public static final int ID_2131427549 = 2131427549;
        public static final int ID_2131427656 = 2131427656;
        public static final int ID_2131427778 = 2131427778;
        public static final int ID_2131427872 = 2131427872;
        public static final int ID_2131427975 = 2131427975;
        public static final int ID_2131428098 = 2131428098;
        public static final int ID_2131428101 = 2131428101;
        public static final int ID_2131428142 = 2131428142;
        public static final int ID_2131428155 = 2131428155;
        public static final int ID_2131428183 = 2131428183;
        public static final int ID_2131428188 = 2131428188;
        public static final int ID_2131428189 = 2131428189;
        /**
         * From here on, each lower-run value alternates with a higher identifier, and the list
         * ends with the last four values of the lower run.
         */
        public static final int ID_2131427356 = 2131427356;
        public static final int ID_2131428381 = 2131428381;
        public static final int ID_2131427357 = 2131427357;
        public static final int ID_2131428383 = 2131428383;
        public static final int ID_2131427358 = 2131427358;
        public static final int ID_2131428389 = 2131428389;
        public static final int ID_2131427359 = 2131427359;
        public static final int ID_2131428390 = 2131428390;
        public static final int ID_2131427360 = 2131427360;
        public static final int ID_2131428391 = 2131428391;
        public static final int ID_2131427361 = 2131427361;
        public static final int ID_2131428640 = 2131428640;
        public static final int ID_2131427362 = 2131427362;
        public static final int ID_2131428644 = 2131428644;
        public static final int ID_2131427363 = 2131427363;
        public static final int ID_2131428645 = 2131428645;
        public static final int ID_2131427364 = 2131427364;
        public static final int ID_2131428808 = 2131428808;
        public static final int ID_2131427365 = 2131427365;
        public static final int ID_2131428832 = 2131428832;
        public static final int ID_2131427366 = 2131427366;
        public static final int ID_2131428833 = 2131428833;
        public static final int ID_2131427367 = 2131427367;
        public static final int ID_2131428834 = 2131428834;
        public static final int ID_2131427368 = 2131427368;
        public static final int ID_2131428835 = 2131428835;
        public static final int ID_2131427369 = 2131427369;
        public static final int ID_2131428840 = 2131428840;
        public static final int ID_2131427370 = 2131427370;
        public static final int ID_2131428843 = 2131428843;
        public static final int ID_2131427371 = 2131427371;
        public static final int ID_2131428844 = 2131428844;
        public static final int ID_2131427372 = 2131427372;
        public static final int ID_2131428845 = 2131428845;
        public static final int ID_2131427373 = 2131427373;
        public static final int ID_2131428856 = 2131428856;
        public static final int ID_2131427374 = 2131427374;
        public static final int ID_2131428857 = 2131428857;
        public static final int ID_2131427375 = 2131427375;
        public static final int ID_2131428879 = 2131428879;
        public static final int ID_2131427376 = 2131427376;
        public static final int ID_2131428885 = 2131428885;
        public static final int ID_2131427377 = 2131427377;
        public static final int ID_2131428894 = 2131428894;
        public static final int ID_2131427378 = 2131427378;
        public static final int ID_2131427379 = 2131427379;
        public static final int ID_2131427380 = 2131427380;
        public static final int ID_2131427381 = 2131427381;
    }

    /**
     * Because this nested class is named Integer, inside Resources2 the simple name Integer
     * resolves to it, and java.lang.Integer has to be written in full there.
     */
    public static final class Integer {
        public static final int INTEGER_2131493055 = 2131493055;
    }

    /**
     * Raw identifiers: one value on its own followed by a consecutive run from 2131624193 to
     * 2131624198.
     */
    public static final class Raw {
        public static final int RAW_2131624028 = 2131624028;
        public static final int RAW_2131624193 = 2131624193;
        public static final int RAW_2131624194 = 2131624194;
        public static final int RAW_2131624195 = 2131624195;
        public static final int RAW_2131624196 = 2131624196;
        public static final int RAW_2131624197 = 2131624197;
        public static final int RAW_2131624198 = 2131624198;
    }

    /**
     * Holds a single theme identifier; it is a separate nested class from Style, so references
     * must name Theme explicitly.
     */
    public static final class Theme {
        public static final int THEME_2132018340 = 2132018340;
    }

    /**
     * The Style values form a run of five consecutive numbers, then a pair, then one value on its
     * own.
     */
    public static final class Style {
        public static final int STYLE_2132083484 = 2132083484;
        public static final int STYLE_2132083485 = 2132083485;
        public static final int STYLE_2132083486 = 2132083486;
        public static final int STYLE_2132083487 = 2132083487;
        public static final int STYLE_2132083488 = 2132083488;
        public static final int STYLE_2132084116 = 2132084116;
        public static final int STYLE_2132084117 = 2132084117;
        public static final int STYLE_2132084455 = 2132084455;
    }

    // Attribute arrays (framework and app attributes); each *_INDEX_n is a position in the matching ATTRS_* array.
    public static final class Styleable {
        /**
         * Every Styleable array lists its entries in ascending numeric order. This one has five
         * entries, and the FRAMEWORK3_APP2_INDEX_0 to _4 constants further down are its positions,
         * so index 3 reads 2130968645.
         */
        public static final int[] ATTRS_FRAMEWORK3_APP2 = {
                16843173, 16843551, 16844359, 2130968645, 2130969391
        };
        /**
         * Positions 0 to 9 in ATTRS_FRAMEWORK5_APP5, which is declared further down; an int
         * constant does not depend on where its array sits in the class.
         */
        public static final int FRAMEWORK5_APP5_INDEX_0 = 0;
        public static final int FRAMEWORK5_APP5_INDEX_1 = 1;
        public static final int FRAMEWORK5_APP5_INDEX_2 = 2;
        public static final int FRAMEWORK5_APP5_INDEX_3 = 3;
        public static final int FRAMEWORK5_APP5_INDEX_4 = 4;
        public static final int FRAMEWORK5_APP5_INDEX_5 = 5;
        public static final int FRAMEWORK5_APP5_INDEX_6 = 6;
        public static final int FRAMEWORK5_APP5_INDEX_7 = 7;
        public static final int FRAMEWORK5_APP5_INDEX_8 = 8;
        public static final int FRAMEWORK5_APP5_INDEX_9 = 9;
        /**
         * Two entries; APP2_INDEX_0 and APP2_INDEX_1 point into this array, so APP2_INDEX_1
         * selects 2130969944.
         */
        public static final int[] ATTRS_APP2 = {
                2130969390, 2130969944
        };
        /**
         * The FRAMEWORK12 index constants are split into several groups by the arrays declared
         * between them, but together they cover positions 0 to 11 of the twelve-entry
         * ATTRS_FRAMEWORK12.
         */
        public static final int FRAMEWORK12_INDEX_0 = 0;
        public static final int FRAMEWORK12_INDEX_1 = 1;
        /**
         * Seven entries: one lower value followed by six that also appear in Attr.
         * FRAMEWORK1_APP6_INDEX_0 to _6 cover them, so index 4 reads 2130969464.
         */
        public static final int[] ATTRS_FRAMEWORK1_APP6 = {
                16842931, 2130969412, 2130969413, 2130969415, 2130969464, 2130969474, 2130969475
        };
        public static final int FRAMEWORK12_INDEX_2 = 2;
        public static final int FRAMEWORK12_INDEX_3 = 3;
        public static final int FRAMEWORK12_INDEX_4 = 4;
        public static final int FRAMEWORK12_INDEX_5 = 5;
        public static final int FRAMEWORK12_INDEX_6 = 6;
        /**
         * Eight entries mapped by APP8_INDEX_0 to _7; for example, index 2 selects 2130969235.
         */
        public static final int[] ATTRS_APP8 = {
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240
        };
        public static final int FRAMEWORK12_INDEX_7 = 7;
        public static final int FRAMEWORK12_INDEX_8 = 8;
        public static final int FRAMEWORK12_INDEX_9 = 9;
        public static final int FRAMEWORK12_INDEX_10 = 10;
        public static final int FRAMEWORK12_INDEX_11 = 11;
        /**
         * Ten ascending entries, five lower values followed by five higher ones, matching the
         * FRAMEWORK5_APP5_INDEX_0 to _9 constants declared above.
         */
        public static final int[] ATTRS_FRAMEWORK5_APP5 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969230, 2130969241, 2130969242, 2130969243, 2130970202
        };
        /**
         * Positions 0 and 1 of the two-entry ATTRS_FRAMEWORK2 declared a few lines below.
         */
        public static final int FRAMEWORK2_INDEX_0 = 0;
        public static final int FRAMEWORK2_INDEX_1 = 1;
        /**
         * Twelve ascending entries. Inserting a value anywhere would shift every later position,
         * and each FRAMEWORK12 index constant after that point would then select a different
         * attribute unless it is renumbered.
         */
        public static final int[] ATTRS_FRAMEWORK12 = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        /**
         * The five positions of ATTRS_FRAMEWORK3_APP2, declared well away from the array; only
         * their values tie them to it.
         */
        public static final int FRAMEWORK3_APP2_INDEX_0 = 0;
        public static final int FRAMEWORK3_APP2_INDEX_1 = 1;
        public static final int FRAMEWORK3_APP2_INDEX_2 = 2;
        public static final int FRAMEWORK3_APP2_INDEX_3 = 3;
        public static final int FRAMEWORK3_APP2_INDEX_4 = 4;
        /**
         * The APP2 positions are also declared apart from ATTRS_APP2, so reordering that array
         * means updating these two by hand.
         */
        public static final int APP2_INDEX_0 = 0;
        public static final int APP2_INDEX_1 = 1;
        /**
         * Two entries; 16843173 is also the first entry of ATTRS_FRAMEWORK3_APP2, so the same
         * attribute sits at index 0 in both arrays.
         */
        public static final int[] ATTRS_FRAMEWORK2 = {
                16843173, 16844052
        };
        public static final int FRAMEWORK1_APP6_INDEX_0 = 0;
        public static final int FRAMEWORK1_APP6_INDEX_1 = 1;
        public static final int FRAMEWORK1_APP6_INDEX_2 = 2;
        public static final int FRAMEWORK1_APP6_INDEX_3 = 3;
        public static final int FRAMEWORK1_APP6_INDEX_4 = 4;
        public static final int FRAMEWORK1_APP6_INDEX_5 = 5;
        public static final int FRAMEWORK1_APP6_INDEX_6 = 6;
        /**
         * These follow the order of ATTRS_APP8, so APP8_INDEX_7 reads its last entry, 2130969240.
         */
        public static final int APP8_INDEX_0 = 0;
        public static final int APP8_INDEX_1 = 1;
        public static final int APP8_INDEX_2 = 2;
        public static final int APP8_INDEX_3 = 3;
        public static final int APP8_INDEX_4 = 4;
        public static final int APP8_INDEX_5 = 5;
        public static final int APP8_INDEX_6 = 6;
        public static final int APP8_INDEX_7 = 7;
    }
}
