/*
 * A plain enum of three values with no fields or behaviour.
 */
package com.dravavo.app.enums;

/**
 * The app's products, as analytics events are categorised under them.
 */
public enum ProductType {
    ASSIST,
    FLIGHT,
    HOTEL
}
