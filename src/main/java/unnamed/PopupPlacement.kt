package unnamed

internal object PopupPlacement {

    /**
     * Returns the aligned offset for the opposite [closeAffinity].
     */
    fun flippedOffset(
        popupLength: Int,
        windowLength: Int,
        closeAffinity: Boolean
    ): Int {
        return alignedOffset(popupLength, windowLength, !closeAffinity)
    }

    /**
     * Checks run in order. A popup at least as long as the window is pinned to one edge. Otherwise
     * the far side of position is tried first, then the near side, and finally the popup is
     * aligned to the opposite window edge. Example: window 100, popup 20, position 30,
     * closeAffinity true gives 30. The same sizes with position 90 give 70.
     */
    @ApiMarker
    fun adjustPosition(
        position: Int,
        popupLength: Int,
        windowLength: Int,
        closeAffinity: Boolean = true,
    ): Int {
        return when {
            // if the popup length is not shorter than the window
            popupLength >= windowLength -> {
                alignedOffset(popupLength, windowLength, closeAffinity)
            }
            isPopupOutside(position, popupLength, windowLength, closeAffinity) -> {
                endOffset(position, popupLength, closeAffinity)
            }
            isPopupInside(position, popupLength, windowLength, closeAffinity) -> {
                startOffset(position, popupLength, closeAffinity)
            }
            else -> {
                // Reached when neither side fits. Example: window 100, popup 60, position 50,
                // closeAffinity true gives 100 - 60 = 40.
                flippedOffset(popupLength, windowLength, closeAffinity)
            }
        }
    }


    /**
     * Offset of a popup that ends at [position] when [closeAffinity] is set, else starts at it.
     */
    fun startOffset(position: Int, popupLength: Int, closeAffinity: Boolean): Int {
        return if (!closeAffinity) position else position - popupLength
    }

    /**
     * Offset of a popup that starts at [position] when [closeAffinity] is set, else ends at it.
     */
    fun endOffset(position: Int, popupLength: Int, closeAffinity: Boolean): Int {
        return if (closeAffinity) position else position - popupLength
    }

    /**
     * Aligns the popup to the start of the window when [closeAffinity] is set,
     * otherwise to its end.
     */
    fun alignedOffset(popupLength: Int, windowLength: Int, closeAffinity: Boolean): Int {
        return if (closeAffinity) 0 else windowLength - popupLength
    }

    /**
     * Whether the popup fits on the side of [position] opposite to [closeAffinity].
     */
    fun isPopupOutside(
        position: Int,
        popupLength: Int,
        windowLength: Int,
        closeAffinity: Boolean
    ): Boolean {
        return isPopupInside(position, popupLength, windowLength, !closeAffinity)
    }

    /**
     * Whether the popup fits before [position] when [closeAffinity] is set,
     * otherwise after it.
     */
    fun isPopupInside(
        position: Int,
        popupLength: Int,
        windowLength: Int,
        closeAffinity: Boolean
    ): Boolean {
        return if (closeAffinity) {
            // The before side accepts an exact fit (<=). The after side uses a strict >, so a
            // popup that would end exactly at the window edge does not count as fitting after
            // position.
            popupLength <= position
        } else windowLength - popupLength > position
    }
}
