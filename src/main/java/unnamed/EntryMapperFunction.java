/*
 * Adapts EntryMapping.map to the ActionHandler interface by casting each invoked argument to
 * RawEntry; INSTANCE is a shared ready-made instance.
 */
package unnamed;

public class EntryMapperFunction implements ActionHandler {
    public static final EntryMapperFunction INSTANCE = new EntryMapperFunction(0);

    public EntryMapperFunction() {}

    @Override
    public Object invoke(Object obj) {
        return EntryMapping.map((RawEntry) obj);
    }

    public EntryMapperFunction(int i) {}
}
