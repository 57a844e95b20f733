/*
 * Adapts a two-argument lambda so that it receives LocalDate values. invoke casts both arguments,
 * forwards them and returns Unit, and throws ClassCastException on a non-LocalDate argument.
 */
package unnamed;

import kotlin.Unit;
import java.time.LocalDate;

public final class LocalDatePairAction implements ComposeLambda2 {
    public final ComposeLambda2 action;

    public LocalDatePairAction(ComposeLambda2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object date1, Object date2) {
        this.action.invoke((LocalDate) date1, (LocalDate) date2);
        return Unit.INSTANCE;
    }
}
