package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import crypto.strings.StringDecoder;

/**
 * Class that helps you build a buffer with FlatBuffers.
 */
public class FlatBufferBuilder {
    // Remaining free space; the buffer is filled backwards from its end.
    public int space;
    // The largest alignment used so far.
    public int minAlign = 1;

    // The vtable for the current table.
    public int[] vtable = null;
    // The number of fields in the current vtable.
    public int vtableLength = 0;
    // Starting offset of the current struct/table.
    public int objectStart;
    // List of offsets of all vtables.
    public int[] vtableOffsets = new int[16];
    // Number of entries in `vtableOffsets`.
    public int vtableCount = 0;
    // Whether a table or vector is being built.
    public boolean nested = false;
    // Whether the current buffer is finished.
    public boolean finished = false;
    // Force defaults on a per table basis.
    public boolean forceDefaults = false;

    /**
     * The data occupies bb from index space to the end; every write moves space down, so content
     * always ends at the buffer's last byte.
     */
    public ByteBuffer bb;
    /**
     * Element count of the vector in progress; endVector writes it as the length prefix.
     */
    public int numElements = 0;
    public Allocator allocator;

    public final Utf8Codec utf8;

    /**
     * Allocator interface for FlatBufferBuilder Allocation strategy
     */
    public static abstract class Allocator {
        /**
         * Create a ByteBuffer to back a FlatBufferBuilder
         *
         * @param size the size of memory to allocate.
         * @return a ByteBuffer of a size >= input size
         */
        public abstract ByteBuffer allocate(int size);

        /**
         * Release a buffer when it is no longer needed. The base implementation is no-op.
         *
         * @param bb ByteBuffer to be released
         */
        public void release(ByteBuffer bb) {
        }
    }

    /**
     * Simple default allocator.
     *
     * Used when none is provided.
     */
    public static final class DefaultAllocator extends Allocator {

        public static final DefaultAllocator DEFAULT_ALLOCATOR = new DefaultAllocator();

        @Override
        public ByteBuffer allocate(int size) {
            return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    /**
     * Start with a buffer of 1KiB, then grow as required.
     */
    public FlatBufferBuilder() {
        this(1024);
    }

    /**
     * Start with a buffer of size `initialSize`, then grow as required.
     *
     * @param initialSize The initial size of the internal buffer to use.
     */
    public FlatBufferBuilder(int initialSize) {
        this(initialSize, DefaultAllocator.DEFAULT_ALLOCATOR, null, Utf8Codec.getDefault());
    }

    /**
     * Start with a buffer of size `initialSize`, then grow as required.
     *
     * @param initialSize The initial size of the internal buffer to use.
     * @param allocator               custom memory allocation strategy
     */
    public FlatBufferBuilder(int initialSize, Allocator allocator) {
        this(initialSize, allocator, null, Utf8Codec.getDefault());
    }

    /**
     * Start with a buffer of size `initialSize`, then grow as required.
     *
     * @param initialSize The initial size of the internal buffer to use.
     * @param allocator               custom memory allocation strategy
     * @param existingBuffer existing buffer to reuse, or null to allocate one
     * @param utf8 the UTF-8 encoder used for strings
     */
    public FlatBufferBuilder(int initialSize, Allocator allocator,
                             ByteBuffer existingBuffer, Utf8Codec utf8) {
        // A non-positive size is raised to 1 so the allocator always receives a positive size.
        if (initialSize <= 0) initialSize = 1;
        this.allocator = allocator;

        if(existingBuffer != null){
            this.bb = existingBuffer;
            // clear makes the whole capacity usable, and little-endian order matches the buffers
            // the default allocator returns.
            this.bb.clear();
            this.bb.order(ByteOrder.LITTLE_ENDIAN);
        }else {
            this.bb = allocator.allocate(initialSize);
        }

        this.utf8 = utf8;
        // An empty builder has all of its capacity free.
        space = bb.capacity();
    }

    /**
     * Start with a buffer of size `existingBuffer.capacity()`, then grow as required.
     *
     * @param existingBuffer The existing ByteBuffer to use.
     */
    public FlatBufferBuilder(ByteBuffer existingBuffer) {
        this(existingBuffer, new DefaultAllocator());
    }

    /**
     * Start with a buffer of size `existingBuffer.capacity()`, then grow as required.
     *
     * @param existingBuffer The existing ByteBuffer to use.
     * @param allocator               custom memory allocation strategy
     */
    public FlatBufferBuilder(ByteBuffer existingBuffer, Allocator allocator) {
        this(existingBuffer.capacity(), allocator, existingBuffer, Utf8Codec.getDefault());
    }

    /**
     * Helper function to dynamically grow a ByteBuffer.
     * <p>
     * The new buffer is allocated via {@link Allocator#allocate(int)} with twice
     * the size, and the old buffer is copied into the end of the new buffer.
     *
     * @param bb The current buffer to grow.
     * @return The new buffer with the old contents copied into it.
     */
    public static ByteBuffer growByteBuffer(ByteBuffer bb, Allocator allocator) {
        int oldBufSize = bb.capacity();
        // Capacities of 2^30 or more are refused because doubling would leave the int range: 1 <<
        // 30 doubled is 1 << 31, which is negative.
        if ((oldBufSize & 0xC0000000) != 0)  // Ensure we don't grow beyond what fits in an int.
            throw new AssertionError(StringDecoder.decode("PVCMG2"));

        // A zero capacity grows to 1; otherwise the size doubles, e.g. 1024 to 2048.
        int newBufSize = oldBufSize == 0 ? 1 : oldBufSize << 1;

        // Position 0 makes put copy the old buffer from its first byte up to its limit.
        bb.position(0);
        ByteBuffer nbb = allocator.allocate(newBufSize);
        // Old content goes to the tail of the new buffer, so offsets measured from the end stay
        // valid; growing 1024 to 2048 puts the old bytes at 1024..2047.
        nbb.position(nbb.clear().capacity() - oldBufSize);
        nbb.put(bb);
        return nbb;
    }

    /**
     * Offset relative to the end of the buffer.
     *
     * @return Offset relative to the end of the buffer.
     */
    public int offset() {
        // Content is anchored to the end, so this value survives growth, and every stored offset
        // is expressed in it.
        return bb.capacity() - space;
    }

    /**
     * Add zero valued bytes to prepare a `add_x` call.
     *
     * @param size The number of zero valued bytes to add.
     */
    public void pad(int size) {
        for (int i = 0; i < size; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    /**
     * Prepares to write an element of `size` after `additional_bytes`
     * have been written, e.g. if you write a string, you need to align
     * such the int length field is aligned to SIZEOF_INT, and the string
     * data follows it directly.
     * If all you need to do is alignment, `additional_bytes` will be 0.
     *
     * @param size             The size of the scalar in bytes.
     * @param additional_bytes The number of additional bytes required.
     */
    public void prep(int size, int additional_bytes) {
        // Track the biggest thing we've ever aligned to.
        if (size > minAlign)
            minAlign = size;
        // Find the amount of alignment needed such that `size` is properly
        // aligned after `additional_bytes`.
        int align_size = ~(bb.capacity() - space + additional_bytes) + 1;
        // The negated offset masked by size - 1 is the padding that makes offset plus
        // additional_bytes a multiple of size; this needs size to be a power of two. Offset 6, no
        // additional bytes, size 4 gives -6 & 3 = 2 bytes of padding, reaching 8.
        align_size &= (size - 1);

        // Reallocate the buffer if needed.
        while (space < align_size + size + additional_bytes) {
            // Growth can take several rounds when one request exceeds the doubled capacity.
            int old_buf_size = bb.capacity();
            ByteBuffer old = bb;
            bb = growByteBuffer(old, allocator);
            if (old != bb) {
                allocator.release(old);
            }
            // All added capacity is free space, because the old content was copied to the end.
            space += bb.capacity() - old_buf_size;
        }
        pad(align_size);
    }

    /**
     * The put methods neither align nor grow; callers must call prep first or the index can drop
     * below zero.
     */
    public void putBool(boolean x) {
        bb.put(--space, (byte) (x ? 1 : 0));
    }

    public void putByte(byte x) {
        bb.put(--space, x);
    }

    public void putShort(short x) {
        bb.putShort(space -= Short.BYTES, x);
    }

    public void putInt(int x) {
        bb.putInt(space -= Integer.BYTES, x);
    }

    public void putLong(long x) {
        bb.putLong(space -= Long.BYTES, x);
    }

    public void putFloat(float x) {
        bb.putFloat(space -= Float.BYTES, x);
    }

    public void putDouble(double x) {
        bb.putDouble(space -= Double.BYTES, x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addBoolean(boolean x) {
        prep(Byte.BYTES, 0);
        putBool(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addByte(byte x) {
        prep(Byte.BYTES, 0);
        putByte(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addShort(short x) {
        prep(Short.BYTES, 0);
        putShort(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addInt(int x) {
        prep(Integer.BYTES, 0);
        putInt(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addLong(long x) {
        prep(Long.BYTES, 0);
        putLong(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addFloat(float x) {
        prep(Float.BYTES, 0);
        putFloat(x);
    }

    /**
     * Adds a scalar to the buffer, properly aligned, and the buffer grown
     * if needed.
     *
     * @param x A scalar to add to the buffer. Booleans are stored
     *          as 8-bit (1 or 0).
     */
    public void addDouble(double x) {
        prep(Double.BYTES, 0);
        putDouble(x);
    }

    /**
     * Adds on offset, relative to where it will be written.
     *
     * @param off The offset to add.
     */
    public void addOffset(int off) {
        // Padding from prep changes offset(), so it must run before the relative value is
        // computed.
        prep(Integer.BYTES, 0); // Ensure alignment is already done.
        // The stored value is the distance from where this int will sit to the target: with
        // offset() 20 and target 8, the int lands at 24 and stores 16.
        off = offset() - off + Integer.BYTES;
        putInt(off);
    }

    /**
     * Writes data necessary to finish a vector construction.
     */
    public int endVector() {
        if (!nested)
            throw new AssertionError(StringDecoder.decode("PVCMG9"));

        nested = false;
        // The length prefix ends up in front of the elements in memory, and the returned offset
        // points at it.
        putInt(numElements);
        return offset();
    }

    public void finish(int root_table) {
        finish_root(root_table, false);
    }

    public void finish(int root_table, String file_identifier) {
        finishWithIdentifierSized(root_table, file_identifier, false);
    }

    public void finishSizePrefixed(int root_table) {
        finish_root(root_table, true);
    }

    public void finishSizePrefixed(int root_table, String file_identifier) {
        finishWithIdentifierSized(root_table, file_identifier, true);
    }

    public void finishWithIdentifierSized(int root_table, String file_identifier, boolean size_prefix) {
        int extra = Integer.BYTES;
        if(size_prefix) extra += Integer.BYTES;
        // Reserving the identifier, root offset and optional size together keeps them contiguous
        // and leaves the start aligned to minAlign.
        prep(minAlign, extra + FlatBufferBuilder.ID_LENGTH);
        if (file_identifier.length() != ID_LENGTH) {
            throw new AssertionError(StringDecoder.decode("PVCMGx"));
        }
        // Bytes are added last to first so the identifier reads forward in memory; each char keeps
        // only its low 8 bits.
        for (int i = ID_LENGTH - 1; i >= 0; i--) {
            addByte((byte) file_identifier.charAt(i));
        }
        finish_root(root_table, size_prefix);
    }

    public void finish_root(int root_table, boolean size_prefix) {
        // Aligning here puts the root offset, and the size prefix if any, on a minAlign boundary
        // at the very start of the data.
        prep(minAlign, Integer.BYTES + (size_prefix ? Integer.BYTES : 0));
        addOffset(root_table);
        if (size_prefix) {
            // The size is computed before the prefix is written, so it excludes the prefix itself.
            addInt(bb.capacity() - space);
        }
        // Readers of bb start at the first data byte.
        bb.position(space);
        finished = true;
    }

    /**
     * In order to save space, fields that are set to their default value
     * don't get serialized into the buffer. Forcing defaults provides a
     * way to manually disable this optimization.
     *
     * @param forceDefaults true always serializes default values
     */
    public FlatBufferBuilder forceDefaults(boolean forceDefaults) {
        this.forceDefaults = forceDefaults;
        return this;
    }

    /**
     * Checks a required field has been set in a given table that has
     * just been constructed.
     *
     * @param table Offset to the table.
     * @param field The index into the vtable.
     */
    public void required(int table, int field) {
        // Turns the end-relative table offset into an index; the table's first int is the distance
        // from the table back to its vtable.
        int table_start = bb.capacity() - table;
        int vtable_start = table_start - bb.getInt(table_start);
        // field is a byte offset into the vtable; a zero entry means the field was never written.
        boolean ok = bb.getShort(vtable_start + field) != 0;
        if (!ok)
            throw new AssertionError(StringConcat.concat(StringDecoder.decode("PVCMG1"), field,
                    StringDecoder.decode("PVCMGU")));
    }

    /**
     * Start a new array/vector of objects.  Users usually will not call
     * this directly. The FlatBuffers compiler will create a start/end
     * method for vector types in generated code.
     *
     * @param elem_size         The size of one element in the vector.
     * @param num_elems         The number of desired elements in the vector
     * @param alignment         The alignment to start the vector at.
     */
    public void startVector(int elem_size, int num_elems, int alignment) {
        notNested();
        numElements = num_elems;
        // The int length prefix that will sit in front of the elements is aligned first, then the
        // elements to the requested alignment.
        prep(Integer.BYTES, elem_size * num_elems);
        prep(alignment, elem_size * num_elems); // Just in case alignment > int.
        nested = true;
    }

    public void notNested() {
        if (nested)
            throw new AssertionError(StringDecoder.decode("PVCMGI"));
    }

    /**
     * Start encoding a new object in the buffer.
     *
     * @param numfields The number of fields of this object.
     */
    public void startTable(int numfields) {
        notNested();
        // The array is reused when it is large enough; only the first numfields entries are
        // cleared and used.
        if (vtable == null || vtable.length < numfields) vtable = new int[numfields];
        vtableLength = numfields;
        Arrays.fill(vtable, 0, numfields, 0);
        nested = true;
        objectStart = offset();
    }

    /**
     * Finish off writing the object that is under construction.
     *
     * @return The offset to the object inside `dataBuffer`
     */
    public int endTable() {
        if (vtable == null || !nested)
            throw new AssertionError(StringDecoder.decode("PVCMGf"));

        // Placeholder for the vtable reference, patched once the vtable's position is known.
        addInt(0);
        int vtableloc = offset();

        // Write out the current vtable.
        int i = vtableLength - 1;
        // Trim trailing zeroes.
        for (; i >= 0 && vtable[i] == 0; i--) {
        }
        int trimmed_size = i + 1;
        // Trailing unset fields are dropped, so the vtable shrinks. Entries become offsets from
        // the table start: a field slotted at 12 in a table at 20 stores 8, and unset fields store
        // 0.
        for (; i >= 0; i--) {
            // Offset relative to the start of the table.
            short off = (short) (vtable[i] != 0 ? vtableloc - vtable[i] : 0);
            addShort(off);
        }

        final int standard_fields = 2; // The fields below:
        // Object size in bytes, from startTable to the vtable reference.
        addShort((short) (vtableloc - objectStart));
        // Vtable size in bytes including these two fields: three used fields give (3 + 2) * 2 =
        // 10.
        addShort((short) ((trimmed_size + standard_fields) * Short.BYTES));

        // Search for an existing vtable that matches the current one.
        int existing_vtable = 0;
        // Identical vtables are shared. The first short holds the byte length, so only vtables of
        // equal length are compared short by short.
        outer_loop:
        for (i = 0; i < vtableCount; i++) {
            int vt1 = bb.capacity() - vtableOffsets[i]; // this table
            int vt2 = space; // freshly built vtable
            short len = bb.getShort(vt1);
            if (len == bb.getShort(vt2)) {
                for (int j = Short.BYTES; j < len; j += Short.BYTES) {
                    if (bb.getShort(vt1 + j) != bb.getShort(vt2 + j)) {
                        continue outer_loop;
                    }
                }
                existing_vtable = vtableOffsets[i];
                break;
            }
        }

        // On a match the new vtable is dropped by moving space back to the table start. The stored
        // value is such that the table index minus it gives the vtable index, which is the rule
        // required() reads.
        if (existing_vtable != 0) {
            // Found a match:
            // Remove the current vtable.
            space = bb.capacity() - vtableloc;
            // Point table to existing vtable.
            bb.putInt(space, existing_vtable - vtableloc);
        } else {
            // No match:
            // Add the location of the current vtable to the list of vtables.
            if (vtableCount == vtableOffsets.length)
                vtableOffsets = Arrays.copyOf(vtableOffsets, vtableCount * 2);
            // vtableOffsets doubles when it is full. The new vtable sits just below the table, so
            // the reference is a positive distance.
            vtableOffsets[vtableCount++] = offset();
            // Point table to current vtable.
            bb.putInt(bb.capacity() - vtableloc, offset() - vtableloc);
        }

        nested = false;
        return vtableloc;
    }

    public void addBooleanSlot(int voffset, boolean x, boolean d){
        // A value equal to its default is skipped unless forceDefaults is set, and its vtable
        // entry then stays 0.
        if (forceDefaults || x!=d) {
            addBoolean(x);
            slot(voffset);
        }
    }

    public void addByteSlot(int voffset, byte x, int d){
        if (forceDefaults || x!=d) {
            addByte(x);
            slot(voffset);
        }
    }

    public void addShortSlot(int voffset, short x, int d){
        if (forceDefaults || x!=d) {
            addShort(x);
            slot(voffset);
        }
    }

    public void addIntSlot(int voffset, int x, int d){
        if (forceDefaults || x!=d) {
            addInt(x);
            slot(voffset);
        }
    }

    public void addLongSlot(int voffset, long x, long d){
        if (forceDefaults || x!=d) {
            addLong(x);
            slot(voffset);
        }
    }

    public void addFloatSlot(int voffset, float x, double d){
        // x is widened to double before it is compared with d.
        if (forceDefaults || x!=d) {
            addFloat(x);
            slot(voffset);
        }
    }

    public void addDoubleSlot(int voffset, double x, double d){
        if (forceDefaults || x!=d) {
            addDouble(x);
            slot(voffset);
        }
    }

    public void addOffsetSlot(final int voffset, int x, int d) {
        if (forceDefaults || x != d) {
            addOffset(x);
            slot(voffset);
        }
    }

    /**
     * Create a null-terminated string in the buffer from a ByteBuffer containing a UTF-8 string.
     *
     * @return The offset in the buffer where the encoded string starts.
     */
    public int createStringBuffer(final ByteBuffer s) {
        int length = s.remaining();
        // The terminating zero byte ends up after the string in memory and is not counted in its
        // length.
        addByte((byte) 0);
        startVector(1, length, 1);
        // startVector has already made room; put copies the bytes and advances s to its limit.
        bb.position(space -= length);
        bb.put(s);
        return endVector();
    }

    /**
     * Create a byte array in the buffer.
     *
     * @return The offset in the buffer where the vector starts.
     */
    public int createByteVector(byte[] arr) {
        int length = arr.length;
        startVector(1, length, 1);
        bb.position(space -= length);
        bb.put(arr);
        return endVector();
    }

    /**
     * Create a byte array in the buffer.
     *
     * @return The offset in the buffer where the vector starts.
     */
    public int createByteVector(byte[] arr, int offset, int length) {
        startVector(1, length, 1);
        bb.position(space -= length);
        bb.put(arr, offset, length);
        return endVector();
    }

    /**
     * Create a byte array in the buffer.
     *
     * @return The offset in the buffer where the vector starts.
     */
    public int createByteVector(ByteBuffer byteBuffer) {
        int length = byteBuffer.remaining();
        startVector(1, length, 1);
        bb.position(space -= length);
        bb.put(byteBuffer);
        return endVector();
    }

    /**
     * Reserve an uninitialized vector in the buffer.
     *
     * @return A little-endian view limited to the reserved bytes, to be filled by the caller.
     */
    public ByteBuffer createUninitializedVector(int elem_size, int num_elems, int alignment) {
        int length = elem_size * num_elems;
        startVector(elem_size, num_elems, alignment);
        bb.position(space -= length);
        // The view shares this buffer's memory. Growth copies into a new buffer, so the view must
        // be filled before any later call that can grow the builder.
        ByteBuffer vector = bb.slice().order(ByteOrder.LITTLE_ENDIAN);
        vector.limit(length);
        return vector;
    }

    /**
     * Sorts the table offsets with `table`, then creates a vector of them.
     *
     * @param offsets Offsets of the tables.
     * @return An `Offset` to a vector in the buffer.
     */
    public <T extends TableBase> int createObjectVector(T table, int[] offsets) {
        // Sorting reads the tables through bb before their offsets are stored.
        table.sortTables(offsets, bb);

        return createIntVector(offsets);
    }

    /**
     * Create a vector of offsets.
     *
     * @param array Array of offsets.
     * @return An `Offset` to a vector in the buffer.
     */
    public int createIntVector(int[] array) {
        notNested();
        int size = array.length;
        startVector(Integer.BYTES, size, Integer.BYTES);
        // Offsets are added last to first so array[0] ends up first in memory, and each one is
        // stored relative to its own position.
        for (int i = size -1 ; i >= 0 ; i--) {
            addOffset(array[i]);
        }

        return endVector();
    }

    /**
     * Set the vtable entry `voffset` to the current location in the buffer.
     *
     * @param voffset The index into the vtable.
     */
    public void slot(int voffset) {
        // Holds the end-relative position of the value just written; endTable turns it into a
        // table-relative offset.
        vtable[voffset] = offset();
    }

    private static final int ID_LENGTH = 4;

    public void assertOffset(int offset) {
        if (offset != offset())
            throw new AssertionError(StringDecoder.decode("PVCMG3"));
    }

    public void addStructSlot(int voffset, int x, int d) {
        // The struct must already be written inline right before this call, so x has to equal the
        // current offset. forceDefaults is not checked here.
        if(x!=d){
            assertOffset(x);
            slot(voffset);
        }
    }

    // Validation functions
    public static boolean isFieldPresent(final TableBase t, final int offset) {
        return t.fieldOffset(offset) != 0;
    }

    /**
     * Encode the string `s` in the buffer using UTF-8.
     *
     * @return The offset in the buffer where the encoded string starts.
     */
    public int createString(final CharSequence s) {
        // The byte length must be known before encoding, so space can be reserved and the length
        // prefix written.
        final int length = utf8.encodedLength(s);

        addByte((byte) 0);
        startVector(1, length, 1);
        bb.position(space -= length);
        utf8.encode(s, bb);
        return endVector();
    }

    public static class ByteBufferInputStream extends InputStream {

        public ByteBuffer buf;

        public ByteBufferInputStream(ByteBuffer buf) {
            this.buf = buf;
        }

        @Override
        public int read() throws IOException {
            try {
                // Masking keeps byte 0xFF as 255 so it is not mistaken for the end-of-stream value
                // -1.
                return buf.get() & 0xFF;
            } catch (BufferUnderflowException e) {
                return -1;
            }
        }
    }

    public void clear3(){
        // Keeps the current buffer and the vtableOffsets array for reuse; counts and flags are
        // reset and vtable entries are zeroed.
        space = bb.capacity();
        bb.clear();
        minAlign = 1;
        while (vtableLength > 0) vtable[--vtableLength] = 0;
        vtableLength = 0;
        nested = false;
        finished = false;
        objectStart = 0;
        vtableCount = 0;
        numElements = 0;
    }
    public byte[] toByteArray() {
        int length = bb.capacity() - space;
        // Copies the data from space to the end; throws unless the buffer is finished.
        return bytesAt(space, length);
    }

    public ByteBuffer dataBuffer() {
        requireFinished3();
        return bb;
    }

    public void requireFinished3() {
        if (!finished)
            throw new AssertionError(StringDecoder.decode("PVCMGu"));
    }

    public InputStream asInputStream() {
        requireFinished3();
        // A duplicate keeps reads from the stream from moving bb's position.
        ByteBuffer dup = bb.duplicate();
        dup.position(space);
        dup.limit(bb.capacity());
        return new ByteBufferInputStream(dup);
    }

    public byte[] bytesAt(int index, int len) {
        requireFinished3();
        byte[] arr = new byte[len];
        // Moves bb's position as a side effect.
        bb.position(index);
        bb.get(arr);
        return arr;
    }

    @Deprecated
    public final int startOffset(){
        requireFinished3();
        return space;
    }

    public FlatBufferBuilder reuse(final ByteBuffer reuse, final Allocator allocator){
        // The previous buffer is not passed to release.
        this.allocator = allocator;
        this.bb = reuse;
        reuse.clear();
        reuse.order(ByteOrder.LITTLE_ENDIAN);
        minAlign = 1;
        space = bb.capacity();
        vtableLength = 0;
        nested = false;
        finished = false;
        objectStart = 0;
        vtableCount = 0;
        numElements = 0;
        return this;
    }

}
