/*
 * A fixed set of four products; the constants carry no data beyond their names.
 */
package unnamed;

/** The product that a booking form or its calendar is for. */
public enum BookingProductType {
    FLIGHT, HOTEL, CAR, RAIL
}
