/*
 * Implements SelectionHandleBase for a single slot backed by one HandleInfo. Every info accessor
 * returns that same object, and forEachInfo visits nothing. adjust makes a selection's reversed
 * flag agree with its offsets and returns the result keyed by the info's key. needsUpdate compares
 * this handle with another one by its slots, start flag and info.
 */
package unnamed

import runtime.strings.StringDecoder

class SelectionHandle(
    private val isStartHandle: Boolean,
    private val startSlot: Int,
    private val endSlot: Int,
    private val previousSelection: Selection?,
    private val info: HandleInfo
) : SelectionHandleBase {

    override fun adjust(
        selection: Selection
    ): Bl3<Selection> {
        val reversed = selection.isReversed
        // Flip the reversed flag when it disagrees with the order of the offsets.
        val s = if (!reversed && selection.start.offset > selection.end.offset ||
            reversed && selection.start.offset <= selection.end.offset
        ) {
            // For example, start 7 and end 3 that are not marked reversed give a copy with
            // isReversed true. Equal offsets always end up not reversed.
            selection.copy(isReversed = !reversed)
        } else {
            selection
        }
        return longObjectMapOfOne(info.key, s)
    }

    override fun isStartHandle(): Boolean = isStartHandle

    /**
     * The order of the two slots decides the direction, so start 2 and end 5 give FORWARD. Only
     * equal slots fall back to the info's own direction.
     */
    override fun getDirection(): Direction = when {
        startSlot < endSlot -> Direction.FORWARD
        startSlot > endSlot -> Direction.BACKWARD
        else -> {
            val dir = info.direction()
            dir
        }
    }

    override fun getPreviousSelection(): Selection? = previousSelection

    override fun getHandleInfo(): HandleInfo = info

    override fun getSlotCount(): Int = 1

    override fun getStartSlot(): Int = startSlot

    override fun getEndSlot(): Int = endSlot

    override fun forEachInfo(
        block: (HandleInfo) -> Unit
    ) {
        // Intentionally empty.
    }

    override fun getCurrentInfo(): HandleInfo = info

    override fun getLastInfo(): HandleInfo = info

    override fun getStartInfo(): HandleInfo = info

    override fun getEndInfo(): HandleInfo = info

    /**
     * Returns true when there is no previous selection, when the other handle is null or of
     * another type, or when any slot, the start flag or the info differs.
     */
    override fun needsUpdate(other: SelectionHandleBase?): Boolean {
        return previousSelection == null || other == null || other !is SelectionHandle ||
            startSlot != other.startSlot ||
            endSlot != other.endSlot ||
            isStartHandle != other.isStartHandle ||
            info.differs(other.info)
    }

    override fun toString(): String {
        return "${StringDecoder.decode("PVCAUk")}$isStartHandle${StringDecoder.decode("PVCAUH")}${getDirection()}" +
            "${StringDecoder.decode("PVCAUT")}$info)"
    }

    companion object {
        const val FORMAT_VERSION = 1

        /**
         * Holds FORMAT_VERSION widened to Long, so its value is 1.
         */
        const val FORMAT_ID = FORMAT_VERSION.toLong()
    }
}
