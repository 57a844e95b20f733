/*
 * Extends ValueHolder6 with required and read-only flags and a type accessor.
 */
package unnamed;

public interface TypedValue2 extends ValueHolder6 {
   boolean isRequired();

   boolean isReadOnly();

   @NonNull2
   TypeRef getType();
}
