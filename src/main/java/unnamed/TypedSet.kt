/*
 * Joins a read-only Set and TypedCollection over one non-null element type.
 */
package unnamed

public interface TypedSet<E : Any> : Set<E>, TypedCollection<E>
