package unnamed;

/**
 * A {@link ByteSource} that wraps an existing {@link ByteSequence}.
 */
public final class ByteSourceAdapter implements ByteSource {
    public final ByteSequence source;

    public ByteSourceAdapter(ByteSequence source) {
        this.source = source;
    }

    /**
     * Reads are passed straight to the wrapped sequence, so index checks and failures are whatever
     * that sequence does.
     */
    @Override
    public byte byteAt(int index) {
        return source.byteAt(index);
    }

    @Override
    public int size() {
        return source.size();
    }
}
