/*
 * Wraps the airline-credit to view-model conversion as an ActionHandler, so the conversion can be
 * handed around as a function object.
 */
package unnamed;

import com.dravavo.app.user.model.AirlineCredit;
import com.dravavo.app.user.model.AirlineCreditKt;

public final class AirlineCreditFunction implements ActionHandler {
    public AirlineCreditFunction() {}

    @Override
    public final Object invoke(Object obj) {
        // The cast means any argument that is not an AirlineCredit fails with ClassCastException.
        return AirlineCreditKt.toViewModel((AirlineCredit) obj);
    }

    public AirlineCreditFunction(int i) {}
}
