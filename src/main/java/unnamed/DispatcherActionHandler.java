/*
 * Handler that, on each invoke, passes a fixed first argument, its name, its Dispatcher target and
 * the received connection to Dispatcher.execute.
 */
package unnamed;

import obfuscation.strings.StringDecoder;

public final class DispatcherActionHandler implements ActionHandler {
    public final String key;
    public final String name;
    public final Dispatcher target;

    public DispatcherActionHandler(String key, String name, Dispatcher target) {
        this.key = key;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.name;
        Dispatcher dispatcher = this.target;
        // The argument must be a DatabaseConnection; anything else throws ClassCastException
        // before execute runs.
        DatabaseConnection connection = (DatabaseConnection) obj;
        return Dispatcher.execute(StringDecoder.decode("PVCeeF"), str, dispatcher, connection);
    }
}
