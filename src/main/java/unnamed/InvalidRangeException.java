/*
 * An argument exception whose message embeds both indices, built by Messages.format around two
 * fixed text fragments.
 */
package unnamed;

import protect.strings.StringDecoder;

public final class InvalidRangeException extends IllegalArgumentException {
    public InvalidRangeException(int fromIndex, int toIndex) {
        super(Messages.format(54, StringDecoder.decode("PVCYqp"), fromIndex, StringDecoder.decode("PVCYq0"), toIndex));
    }
}
