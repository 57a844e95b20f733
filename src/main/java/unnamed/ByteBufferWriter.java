/*
 * Adapts a ByteBuffer to ByteWriter and forces little-endian order. The put methods write at the
 * buffer's position and advance it. The set and get methods address an absolute index and leave
 * the position alone, so sequential writes and later patches at earlier offsets can be mixed.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferWriter implements ByteWriter {
    public final ByteBuffer buffer;

    public ByteBufferWriter(ByteBuffer buffer) {
        this.buffer = buffer;
        // Sets the order on the caller's buffer object, so every multi-byte value passing through
        // it is little-endian; an int 1 is stored as bytes 01 00 00 00.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void putByte(byte aByte) {
        buffer.put(aByte);
    }

    @Override
    public void putBytes(byte[] bytes, int start, int len) {
        buffer.put(bytes, start, len);
    }

    @Override
    public int limit() {
        return buffer.limit();
    }

    @Override
    public boolean getBoolean(int pos) {
        // Any nonzero byte reads as true, while setBoolean and putBoolean write only 1 or 0.
        return (get(pos) != 0);
    }

    @Override
    public void set(int pos, byte byte1) {
        hasCapacity(pos + 1);
        buffer.put(pos, byte1);
    }

    @Override
    public void setBoolean(int pos, boolean bol) {
        set(pos, bol ? (byte) 1: 0);
    }

    @Override
    public void putInt(int val) {
        buffer.putInt(val);
    }

    @Override
    public void setBytes(int pos, byte[] bytes, int start, int len) {
        hasCapacity(pos + (len-start));

        // Saves the position so the bytes land at pos without disturbing later relative puts; the
        // casts to Buffer make the calls resolve to Buffer.position(int).
        int oldPos = buffer.position();
        ((Buffer) buffer).position(pos);
        buffer.put(bytes, start, len);
        ((Buffer) buffer).position(oldPos);
    }

    @Override
    public void putShort(short val) {
        buffer.putShort(val);
    }

    @Override
    public void putLong(long val) {
        buffer.putLong(val);
    }

    @Override
    public void putFloat(float val) {
        buffer.putFloat(val);
    }

    @Override
    public void putDouble(double val) {
        buffer.putDouble(val);
    }

    @Override
    public String getString(int start, int len) {
        return StringBuffers.readString(buffer, start, len);
    }

    @Override
    public void setShort(int pos, short val) {
        hasCapacity(pos + 2);
        buffer.putShort(pos, val);
    }

    @Override
    public void putBoolean(boolean b) {
        buffer.put(b ? (byte) 1 : 0);
    }

    @Override
    public boolean hasCapacity(int maxIndex) {
        // Compares against the limit, not the capacity; with limit 16, hasCapacity(16) is true and
        // hasCapacity(17) is false.
        return maxIndex <= buffer.limit();
    }

    @Override
    public void setInt(int index, int value) {
        hasCapacity(index+4);
        // Absolute putInt needs index + 4 to be at most the limit; with limit 16, index 12 fills
        // bytes 12 to 15 and index 13 throws IndexOutOfBoundsException.
        buffer.putInt(index, value);
    }

    @Override
    public int writePosition() {
        return buffer.position();
    }

    @Override
    public void setFloat(int index, float value) {
        hasCapacity(index+4);
        buffer.putFloat(index, value);
    }

    @Override
    public void setLong(int index, long value) {
        hasCapacity(index+8);
        buffer.putLong(index, value);
    }

    @Override
    public void setDouble(int index, double value) {
        hasCapacity(index+8);
        buffer.putDouble(index, value);
    }

    @Override
    public byte get(int index) {
        return buffer.get(index);
    }

    @Override
    public short getShort(int index) {
        return buffer.getShort(index);
    }

    @Override
    public int getInt(int index) {
        return buffer.getInt(index);
    }

    @Override
    public long getLong(int index) {
        return buffer.getLong(index);
    }

    @Override
    public float getFloat(int index) {
        return buffer.getFloat(index);
    }

    @Override
    public double getDouble(int index) {
        return buffer.getDouble(index);
    }

    @Override
    public byte[] data() {
        // Returns the entire backing array, not just the written bytes; ByteBuffer.array throws
        // when the buffer is direct or read-only.
        return buffer.array();
    }
}
