/*
 * Maps each rate type to a string code, which the constructor stores once in the public final code
 * field. The code differs from the constant's name for several constants, so code, not name(), is
 * the value to use where the code is wanted.
 */
package com.dravavo.app.enums;

/**
 * The rate types of a checked-out room, by the code that its dravavoRateType carries.
 */
public enum RateType {
    DRAVAVO_PREFERRED("EPR_MERCHANT"),
    EXPEDIA_SPECIAL("ESR_MERCHANT"),
    NEGOTIATED("WSPN_NEGOTIATED"),
    PUBLISHED("WSPN_PUBLISHED"),
    CONSORTIA("WSPN_CONSORTIA"),
    PEGASUS_PUBLISHED("PEGASUS_PUBLISHED"),
    VENERE("VENERE"),
    ESR_DIRECT_AGENCY("ESR_DIRECT_AGENCY"),
    EPR_DIRECT_AGENCY("EPR_DIRECT_AGENCY");

    public final String code;

    RateType(String code) {
        this.code = code;
    }
}
