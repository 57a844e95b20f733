/*
 * Binds one Evaluator so that invoke can run it against a context, which must be a DocumentScope
 * or the cast throws ClassCastException.
 */
package unnamed;

public class EvaluationFunction implements ActionHandler {

    public final Evaluator evaluator;

    public EvaluationFunction(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public Object invoke(Object context) {
        return EvaluationSupport.evaluate(evaluator, (DocumentScope) context);
    }
}
