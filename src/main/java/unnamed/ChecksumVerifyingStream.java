/*
 * Wraps a source stream in a CheckedInputStream so that every byte read updates the builder's
 * Checksum, and compares the running value with an expected one after each read. The Builder
 * collects the source, the checksum, the expected value and an optional length, and get() passes
 * itself to the constructor. The check runs in afterRead, after the superclass has counted the
 * read. It fires once the bytes read reach a positive length, or when a read returns -1. On a
 * mismatch it throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

import crypto.strings.StringDecoder;

// An input stream that verifies its checksum once the length threshold is reached or the stream ends.
public final class ChecksumVerifyingStream extends AbstractRateLimiter {
    public final long length;
    public final long expectedChecksum;

    public ChecksumVerifyingStream(Builder builder) throws IOException {
        // The checksum is required: a null one fails here with NullPointerException before any
        // stream is built. The wrapper is what getChecksum2 later casts `in` back to.
        super(new CheckedInputStream(builder.getInputStream(), Objects.requireNonNull(builder.checksum, StringDecoder.decode("PVCSlu"))), builder, 0);
        this.length = builder.length;
        this.expectedChecksum = builder.expectedChecksum;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public synchronized void afterRead(int c) throws IOException {
        super.afterRead(c);
        // With the Builder's default length of -1, only end of stream triggers the check. With
        // length 100, every read from byte 100 onward is checked, since the bytes-read count stays
        // at or above the length.
        if ( ((this.length > 0 && this.getBytesRead() >= this.length) || c == -1)
             && expectedChecksum != this.getChecksum2().getValue()) {
            throw new IOException("Checksum verification failed.");
        }
    }

    public final Checksum getChecksum2() {
        return ((CheckedInputStream)this.in).getChecksum();
    }

    /**
     * Length minus bytes read so far, so it goes negative once reads pass the length or when
     * length is left at -1.
     */
    public long getRemainingLength() {
        return this.length - this.getBytesRead();
    }

    public static class Builder extends StreamSource.Builder<ChecksumVerifyingStream, ChecksumVerifyingStream.Builder> {

        public Checksum checksum;
        public long length;
        public long expectedChecksum;

        public Builder() {
            super(0);
            // -1 turns off the length threshold, leaving verification to end of stream only.
            this.length = -1;
        }

        @Override
        public StreamOrigin getOrigin() {
            return origin;
        }

        @Override
        public ChecksumVerifyingStream get() throws IOException {
            return new ChecksumVerifyingStream(this);
        }

        public Builder setChecksum(Checksum checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder setLength(long length) {
            this.length = length;
            return this;
        }

        public Builder setExpectedChecksum(long expectedChecksum) {
            this.expectedChecksum = expectedChecksum;
            return this;
        }
    }
}
