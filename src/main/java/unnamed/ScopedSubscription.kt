/*
 * Marks a kind of Renderable without declaring any members of its own.
 */
package unnamed

interface ScopedSubscription : Renderable
