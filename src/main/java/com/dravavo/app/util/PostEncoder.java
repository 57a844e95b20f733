/*
 * Prepares a single name=value form field as bytes for a POST. Only the part after the first '='
 * is URL-encoded, in the named charset, and the whole body is encoded to bytes in that same
 * charset.
 */
package com.dravavo.app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * A form body (name=value) as the bytes that a page is posted with: the value URL-encoded in
 * the charset named.
 */
public final class PostEncoder {

    private PostEncoder() {
    }

    public static byte[] encode(String field, String charset) {
        int equals = field.indexOf('=');
        try {
            // Only the value is encoded: "q=a b" becomes "q=a+b". A field without '=' is sent as
            // it is, with nothing encoded.
            String body = equals < 0 ? field : field.substring(0, equals + 1) + URLEncoder.encode(field.substring(equals + 1), charset);
            return body.getBytes(Charset.forName(charset));
        } catch (UnsupportedEncodingException e) {
            // A charset name that URLEncoder does not support becomes an unchecked
            // IllegalArgumentException carrying that name.
            throw new IllegalArgumentException(charset, e);
        }
    }
}
