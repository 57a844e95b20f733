package com.dravavo.app.common.confirmation;

/**
 * What a booking's confirmation shows of it.
 */
public interface ConfirmationModel {

    /** The reference under which the booking was made. */
    String getBookingReference();
}
