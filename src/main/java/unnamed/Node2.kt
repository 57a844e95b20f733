/*
 * Member-less interface, covariant in its NodeItem type parameter.
 */
package unnamed

interface Node2<out E : NodeItem>
