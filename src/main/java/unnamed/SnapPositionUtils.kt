/*
 * Measures how far an item sits from its snap point. SnapPosition gives the target offset inside
 * the viewport, and the result is itemOffset minus that target; for example, 300 and 100 give 200.
 */
package unnamed

fun calculateSnapOffset(
    mainAxisViewPortSize: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    itemSize: Int,
    itemOffset: Int,
    itemIndex: Int,
    snapPosition: SnapPosition,
    itemCount: Int
): Float {
    val distanceWithItem = with(snapPosition) {
        mainAxisViewPortSize.position(
            itemSize, beforeContentPadding, afterContentPadding, itemIndex, itemCount
        )
    }
    return itemOffset.toFloat() - distanceWithItem
}
