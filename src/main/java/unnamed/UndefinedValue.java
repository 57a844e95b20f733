/*
 * Undefined script value. It converts to false, to 0.0 and to a fixed decoded text, and it answers
 * getSelf with the shared Value2.UNDEFINED. It refuses any method call with an
 * IllegalStateException naming that method.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import crypto.strings.StringDecoder;

/**
 * Undefined（未定义）
 * <p>
 * 这个类表示未定义值。
 */
public final class UndefinedValue implements Value2 {

    public UndefinedValue() {
    }

    @Override
    public final String toStringValue() {
        return StringDecoder.decode("PVC3z3");
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final Double toDouble() {
        return 0.0;
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final Value2 getSelf() {
        return Value2.UNDEFINED;
    }

    @Override
    public final Value2 call(String methodName, Scope scope, List<Value2> arguments) {
        throw new IllegalStateException(String.format(StringDecoder.decode("PVC3zI"), methodName));
    }

    @Override
    public final int hashCode() {
        // All instances are equal under equals below, so a constant hash keeps the equals and
        // hashCode contract.
        return 1;
    }

    // 只判断是不是同一个类
    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        return o instanceof UndefinedValue;
    }

    public UndefinedValue(int ignored) {
    }
}
