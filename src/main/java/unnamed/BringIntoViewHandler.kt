/*
 * Renderable contract for suspending requests to bring a child's bounds into view.
 */
package unnamed

interface BringIntoViewHandler : Renderable {

    suspend fun bringChildIntoView(childCoordinates: Coordinates, boundsProvider: () -> Bounds?)
}
