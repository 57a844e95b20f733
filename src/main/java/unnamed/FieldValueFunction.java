/*
 * Binds a FieldAccessor to one field name; each invoke asks the accessor for that named field of
 * the given value and returns the result.
 */
package unnamed;

public final class FieldValueFunction implements ActionHandler {
    public final FieldAccessor accessor;
    public final String fieldName;

    public FieldValueFunction(FieldAccessor accessor, String fieldName) {
        this.accessor = accessor;
        this.fieldName = fieldName;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object value) {
        return this.accessor.getValue(value, this.fieldName);
    }
}
