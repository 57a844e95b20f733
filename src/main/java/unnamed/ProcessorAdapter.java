/*
 * Adapts TransformParams to a double function: apply hands the stored params and the input to
 * TransformFunctions.Companion.evaluate.
 */
package unnamed;

public final class ProcessorAdapter implements DoubleTransform {
    public final TransformParams processor;

    public ProcessorAdapter(TransformParams transformParams) {
        this.processor = transformParams;
    }

    @Override
    public final double apply(double d) {
        return TransformFunctions.Companion.evaluate(this.processor, d);
    }
}
