/*
 * ActionHandler that casts its argument to TypeConverter and returns ConversionUtils.toResult of
 * it.
 */
package unnamed;

public final class ResultMapper implements ActionHandler {
    public ResultMapper() {}

    @Override
    public final Object invoke(Object converter) {
        return ConversionUtils.toResult((TypeConverter) converter);
    }

    public ResultMapper(int i) {}
}
