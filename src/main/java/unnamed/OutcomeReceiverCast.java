/*
 * Casts an untyped object to the platform OutcomeReceiver; any other type throws
 * ClassCastException.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCast {
    public static OutcomeReceiver asOutcomeReceiver(Object outcomeReceiver) {
        return (OutcomeReceiver) outcomeReceiver;
    }
}
