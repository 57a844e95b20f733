/*
 * Turns a value and its flavor into the bytes of "NAME:value" in UTF-8, and turns bytes into a
 * lowercase hex string. Callers chain the two calls to get the text form.
 */
package com.dravavo.utils.opaquedata;

import java.nio.charset.StandardCharsets;

/**
 * Opaque data as the back end takes it: the flavour's name, a colon and the value, in UTF-8, sent
 * as a hex string.
 */
public final class OpaqueDataMarshaller {

    private OpaqueDataMarshaller() {
    }

    public static byte[] marshal(String value, OpaqueDataFlavor flavor) {
        if (value == null) {
            throw new IllegalArgumentException("No value to marshal");
        }
        // For example, flavor PIID and value "abc" give the UTF-8 bytes of "PIID:abc". A null
        // flavor throws on name().
        return (flavor.name() + ":" + value).getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, then the low one. forDigit gives lower case, and
            // masking with 0xf makes a negative byte such as -1 give "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
