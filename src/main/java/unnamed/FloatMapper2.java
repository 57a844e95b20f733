/*
 * Adapts FloatValueMapper.map to a one-argument handler, unboxing the argument as a Float.
 */
package unnamed;

public final class FloatMapper2 implements ActionHandler {
    public FloatMapper2() {
    }

    @Override
    public final Object invoke(Object value) {
        return FloatValueMapper.map((Float) value);
    }

    public FloatMapper2(int unused) {
    }
}
