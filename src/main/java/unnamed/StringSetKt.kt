/*
 * Extension exposing toStringSet on a Descriptor as a member-style call.
 */
package unnamed

@InternalApi
public fun Descriptor.asStringSet(): Set<String> = toStringSet(this)
