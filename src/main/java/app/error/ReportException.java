/*
 * Unchecked exception tagged with an optional Origin and Response detail, both public fields that
 * can be changed after construction.
 */
package app.error;

import crypto.StringDecoder;

import unnamed.Origin;
import unnamed.Response;

public class ReportException extends RuntimeException {

    public Origin origin;

    public Response detail;

    public ReportException(String message, Origin o, Response d) {
        super(message);
        this.origin = o;
        this.detail = d;
    }

    /**
     * When an origin is set, it is written after '[' and followed by a decoded string. The message
     * comes next, then the detail after a decoded separator, or a decoded placeholder when the
     * detail is empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (origin != null) {
            builder.append('[').append(origin).append(StringDecoder.decode("PVvV"));
        }
        builder.append(getMessage());

        if (detail != null) {
            builder.append(StringDecoder.decode("PVvP")).append(detail.isEmpty() ? StringDecoder.decode("PVvY") : detail);
        }
        return builder.toString();
    }
}
