/*
 * Immutable holder for a list of Link entries, with data-class equality and copy.
 */
package unnamed

data class LinkAttributes(val linkAttributes: List<Link>)
