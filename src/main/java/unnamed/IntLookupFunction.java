/*
 * Handler that casts its argument to Number, takes its int value and returns ProtoLookups.select
 * for the stored Kind and that int; a non-Number argument throws ClassCastException.
 */
package unnamed;

public class IntLookupFunction implements ActionHandler {
    public final ProtoTypes.Record.Kind target;

    public IntLookupFunction(ProtoTypes.Record.Kind target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        return ProtoLookups.select(this.target, ((Number)value).intValue());
    }
}
