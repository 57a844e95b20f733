/*
 * Queries an interaction item by id through InteractionItemDao, passing a fixed decoded key, the
 * stored timestamp, and the DatabaseConnection that arrives as the function's input.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ParameterizedFunction implements ActionHandler {
    public final String label;
    public final long timestamp;

    public ParameterizedFunction(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object input) {
        long time = this.timestamp;
        DatabaseConnection connection = (DatabaseConnection) input;
        return InteractionItemDao.queryItemById(StringDecoder.decode("PVCBH9"), time, connection);
    }
}
