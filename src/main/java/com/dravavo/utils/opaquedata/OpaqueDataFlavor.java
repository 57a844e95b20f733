package com.dravavo.utils.opaquedata;

/**
 * The kind of opaque data that a marshalled value is, written ahead of it.
 */
public enum OpaqueDataFlavor {
    /** A rate's descriptor, as the booking service's rate details take it. */
    PIID
}
