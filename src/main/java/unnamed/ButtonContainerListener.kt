/*
 * Marker listener type for the button container that adds nothing to BaseListener.
 */
package unnamed

interface ButtonContainerListener : BaseListener
