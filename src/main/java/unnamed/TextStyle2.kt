/*
 * Models text styling as a closed set of nine variants, each carrying a weight, theme, alignment
 * and decoration plus a pair of style resource ids. Every variant takes all four styling values as
 * optional constructor arguments defaulting to each type's Default and forwards them unchanged to
 * the base class. Callers are meant to read the resources through primaryResId and secondaryResId,
 * so each variant maps these abstract properties onto its own stored fields. Because the class is
 * sealed, an exhaustive when over TextStyle2 has to name all nine variants, so adding one means
 * updating those branches.
 */
package unnamed

/**
 * Holds the four styling values shared by all variants; they are set once at construction and only
 * readable afterwards.
 */
sealed class TextStyle2(
    val textWeight: TextWeight,
    val theme: FlightStyle,
    val alignment: TextStyleHolder,
    val textDecoration: ColorToken,

    ) {
    /**
     * Resolves to the variant's primary style resource; read this rather than a variant's
     * primaryRes field, which in Variant1 holds a different resource.
     */
    abstract val primaryResId: Int
    /**
     * Resolves to the secondary style resource, with the same caution as primaryResId.
     */
    abstract val secondaryResId: Int

    /**
     * The constructor parameter weight is forwarded as textWeight; omitting every argument yields
     * the all-Default styling.
     */
    class Variant1(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        /**
         * Stored field only; primaryResId reads secondaryRes, so Variant1().primaryResId yields
         * R.style.text_style_1_primary, not this value.
         */
        @ResId
        val primaryRes: Int = R.style.text_style_1_secondary
        @ResId
        val secondaryRes: Int = R.style.text_style_1_primary
        // This variant declares its two resources in the opposite order to the others.
        override val primaryResId: Int
            get() = secondaryRes
        /**
         * Reads primaryRes, so Variant1().secondaryResId yields R.style.text_style_1_secondary;
         * swapping these two getters would flip which style callers apply.
         */
        override val secondaryResId: Int
            get() = primaryRes
    }

    /**
     * Unlike Variant1, fields and overrides line up directly, so primaryResId is
     * R.style.text_style_2_primary.
     */
    class Variant2(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_2_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_2_secondary
        /**
         * Plain passthrough; changing primaryRes here changes what callers see.
         */
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    /**
     * Same direct mapping as Variant2, using the text_style_3 pair.
     */
    class Variant3(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_3_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_3_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    /**
     * Same direct mapping as Variant2, using the text_style_4 pair.
     */
    class Variant4(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_4_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_4_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    class Variant5(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_5_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_5_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    /**
     * Same direct mapping as Variant2, using the text_style_6 pair.
     */
    class Variant6(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_6_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_6_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    class Variant7(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_7_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_7_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    /**
     * Same direct mapping as Variant2, using the text_style_8 pair.
     */
    class Variant8(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_8_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_8_secondary
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }

    /**
     * Last variant; follows the direct mapping of Variant2 with the text_style_9 pair and the same
     * four Default arguments.
     */
    class Variant9(
        weight: TextWeight = TextWeight.Default,
        theme: FlightStyle = FlightStyle.Default,
        alignment: TextStyleHolder = TextStyleHolder.Default,
        textDecoration: ColorToken = ColorToken.Default,
    ) : TextStyle2(
        weight,
        theme,
        alignment,
        textDecoration
    ) {
        @ResId
        val primaryRes: Int = R.style.text_style_9_primary
        @ResId
        val secondaryRes: Int = R.style.text_style_9_secondary
        /**
         * Returns primaryRes unchanged, so Variant9().primaryResId is
         * R.style.text_style_9_primary.
         */
        override val primaryResId: Int
            get() = primaryRes
        override val secondaryResId: Int
            get() = secondaryRes
    }
}
