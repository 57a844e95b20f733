/*
 * Wraps a width, height and placement callback into a Placement.
 */
package unnamed

class ContentPlacement {

    fun createPlacement(width: Int, height: Int, place: Function0<PlacedItem>): Placement =
        Placement(width, height, place)
}
