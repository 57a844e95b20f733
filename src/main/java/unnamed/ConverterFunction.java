/*
 * ActionHandler that casts its argument to Unit2 and returns UnitConverter.convert of it.
 */
package unnamed;

public final class ConverterFunction implements ActionHandler {
    public ConverterFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return UnitConverter.convert((Unit2) obj);
    }

    public ConverterFunction(int i) {}
}
