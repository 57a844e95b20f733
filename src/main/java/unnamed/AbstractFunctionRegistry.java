/*
 * Checks a name's key against the registered handlers, reporting the result by exception;
 * subclasses implement createFunction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import crypto.strings.StringDecoder;

public abstract class AbstractFunctionRegistry {
    public final List<FunctionHandler> handlers = new ArrayList<>();

    public abstract Value2 createFunction(String functionName, Scope parent, List<Value2> args);

    /**
     * Never returns normally: a registered key raises UnsupportedOperationException, and any other
     * name raises IllegalArgumentException.
     */
    public final Value2 ensureNameAvailable(String name) {
        if (handlers.contains(FunctionNames.keyOf(name))) {
            throw new UnsupportedOperationException(StringFormatter.format(StringDecoder.decode("PVCM1o"), name));
        }

        throw new IllegalArgumentException(StringDecoder.decode("PVCM15"));
    }
}
