/*
 * A Runnable subtype under ApiMarker that adds no members.
 */
package unnamed

@ApiMarker
interface Task2 : Runnable
