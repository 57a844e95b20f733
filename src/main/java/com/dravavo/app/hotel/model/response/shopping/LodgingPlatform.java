/*
 * Names the one booking platform an offer can be on, SMP.
 */
package com.dravavo.app.hotel.model.response.shopping;

/** The platform that a hotel offer is booked on; its name goes into the booking site's URL. */
public enum LodgingPlatform {
    SMP
}
