/*
 * Reduces every typed write to single putByte calls, always least significant byte first. Floats
 * and doubles go through their raw bit patterns, chars and char sequences as two-byte UTF-16
 * units, strings through a charset's bytes, and arrays and buffers byte by byte via putBytesRange.
 * putObject lets a funnel write into this sink.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Beta2
@Immutable2
public abstract class AbstractPrimitiveSink implements PrimitiveSink2 {
    public AbstractPrimitiveSink() {}

    @Override
    public final PrimitiveSink2 putFloat(float value) {
        return putIntLittleEndian(Float.floatToRawIntBits(value));
    }

    @Override
    public PrimitiveSink2 putIntLittleEndian(int value) {
        // Example: 0x01020304 is written as 04, 03, 02, 01.
        putByte((byte) value);
        putByte((byte) (value >>> 8));
        putByte((byte) (value >>> 16));
        putByte((byte) (value >>> 24));
        return this;
    }

    @Override
    public PrimitiveSink2 putLongLittleEndian(long value) {
        // Shifts of 0, 8, ..., 56 emit all eight bytes, low byte first.
        for (int i = 0; i < 64; i += 8) {
            putByte((byte) (value >>> i));
        }
        return this;
    }

    @Override
    public final PrimitiveSink2 putDouble(double value) {
        return putLongLittleEndian(Double.doubleToRawLongBits(value));
    }

    @Override
    public PrimitiveSink2 putShortLittleEndian(short s) {
        // A shifted short still casts to its own high byte: 0xFF80 yields 80 then FF.
        putByte((byte) s);
        putByte((byte) (s >>> 8));
        return this;
    }

    @Override
    public final PrimitiveSink2 putBoolean(boolean b) {
        return putByte(b ? (byte) 1 : (byte) 0);
    }

    @Override
    public PrimitiveSink2 putBytes(byte[] bytes) {
        return putBytesRange(bytes, 0, bytes.length);
    }

    @Override
    public PrimitiveSink2 putCharLittleEndian(char c) {
        putByte((byte) c);
        putByte((byte) (c >>> 8));
        return this;
    }

    @Override
    public PrimitiveSink2 putCharSequence(CharSequence charS) {
        for (int i = 0; i < charS.length(); i++) {
            putCharLittleEndian(charS.charAt(i));
        }
        return this;
    }

    @Override
    public PrimitiveSink2 putBytesRange(byte[] bytes, int off, int len) {
        RangeChecks.checkRange(off, off + len, bytes.length);
        for (int i = 0; i < len; i++) {
            putByte(bytes[off + i]);
        }
        return this;
    }

    @Override
    public PrimitiveSink2 putBuffer(ByteBuffer b) {
        if (b.hasArray()) {
            // Array-backed buffers are copied from arrayOffset plus position. Position then jumps
            // to limit, matching what the per-byte get loop below leaves behind.
            putBytesRange(b.array(), b.arrayOffset() + b.position(), b.remaining());
            b.position(b.limit());
            return this;
        }
        for (int remaining = b.remaining(); remaining > 0; remaining--) {
            putByte(b.get());
        }
        return this;
    }

    @Override
    public PrimitiveSink2 putString(CharSequence charS, Charset charset) {
        return putBytes(charS.toString().getBytes(charset));
    }

    @Override
    public <T> PrimitiveSink2 putObject(
            @NullableElement T instance,
            Funnel2<? super T> funnel) {
        // Whatever the funnel writes lands in this sink, which is returned for chaining.
        funnel.funnel(instance, this);
        return this;
    }

    public AbstractPrimitiveSink(int i) {}

}
