package unnamed

@VisibilityScope(VisibilityScope.ScopeLevel.N)
/** Converts dp and sp values to pixels. */
interface DensityConverter {
    /**
     * Converts a dp value into pixels.
     *
     * @param dp the dp value to transform
     * @return a pixel value that corresponds to the given dp value
     */
    fun dpToPixels(dp: Float): Float

    /**
     * Converts a scalable pixels (sp) value into pixels.
     *
     * @param sp the sp value to transform
     * @return a pixel value that corresponds to the given sp value
     */
    fun spToPixels(sp: Float): Float
}
