package unnamed;

import java.util.Arrays;

/**
 * Copies byte array ranges.
 */
public final class ArrayCopier implements RangeCopier {

    public ArrayCopier() {}

    public ArrayCopier(CopierOptions options) {}

    /** Returns a copy of an input array range. */
    @Override
    public final byte[] copyRange(byte[] array, int start, int extent) {
        // extent is a length, e.g. start 2, extent 3 copies indices 2 to 4. Past the array end the
        // copy is zero-padded.
        return Arrays.copyOfRange(array, start, start + extent);
    }

    public ArrayCopier(int i) {}
}
