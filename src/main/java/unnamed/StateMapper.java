/*
 * Handler that casts its argument to Choice and returns SelectDefaults.noOpSelectionChange for it.
 */
package unnamed;

public final class StateMapper implements ActionHandler {
    public StateMapper() {}

    @Override
    public final Object invoke(Object choice) {
        return SelectDefaults.noOpSelectionChange((Choice) choice);
    }

    public StateMapper(int i) {}
}
