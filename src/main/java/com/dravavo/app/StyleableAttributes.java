/*
 * Gathers five custom views' styleable arrays in one nested holder, each with its attribute index
 * order noted beside it; the private constructors keep both classes from being instantiated.
 */
package com.dravavo.app;

/**
 * The custom views' attribute sets, as the views read them.
 */
public final class StyleableAttributes {

    private StyleableAttributes() {
    }

    /**
     * Each field is the same array object as its R.styleable entry, not a copy, so a view reading
     * from either gets identical indices.
     */
    public static final class StyleableAttrs {
        /** icon, text, text size: indices 0, 1, 2. */
        public static final int[] TripItineraryActionView = R.styleable.TripItineraryActionView;

        /** accent colour, icon, message: indices 0, 1, 2. */
        public static final int[] MessageBar = R.styleable.MessageBar;

        /** background, icon colour, icon size, icon text, message colour, max lines, message size,
         *  text style, message text, message text appearance: indices 0 to 9. */
        public static final int[] IconMessageView = R.styleable.IconMessageView;

        /** text, text colour: indices 0, 1. */
        public static final int[] HorizontalCheckedTextBox = R.styleable.HorizontalCheckedTextBox;

        /** description, unit, value: indices 0, 1, 2. */
        public static final int[] QuantityDisplay = R.styleable.QuantityDisplay;

        private StyleableAttrs() {
        }
    }
}
