/*
 * A holder that can't be instantiated; its only content is the empty nested interface Unused, used
 * as a type.
 */
package com.dravavo.app.hotel.checkout;

/**
 * The type that EUCheckoutTravelInfoFragment's isDefinitionValid takes: a cost centre's custom
 * data field definition is one.
 */
public final class CostCenterDefinitionHolder {

    private CostCenterDefinitionHolder() {
    }

    /** A cost centre's definition. */
    public interface Unused {
    }
}
