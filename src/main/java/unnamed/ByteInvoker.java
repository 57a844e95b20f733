/*
 * Boxes a byte into a ByteValue, runs the handler on it and returns its result.
 */
package unnamed;

public final class ByteInvoker {

    public static Object invokeWithByte(byte byteValue, ActionHandler action) {
        return action.invoke(new ByteValue(byteValue));
    }

}
