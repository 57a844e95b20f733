/*
 * Declares fifteen volatile long fields, and no methods use them.
 */
package unnamed;

public class PaddedLongs {
    public volatile long pad1, pad2, pad3, pad4,
            pad5, pad6, pad7, pad8, pad9,
            pad10, pad11, pad12, pad13, pad14,
            pad15;
}
