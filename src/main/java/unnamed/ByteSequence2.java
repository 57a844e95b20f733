/*
 * Abstract base for byte sequences: subclasses supply storage through byteAt, size, copyTo,
 * partialHash and toStringCharset, and the final methods here build arrays, UTF-8 strings and a
 * cached hash from them. The static factories check a range with checkRange, copy bytes through
 * the shared chunkFactory copier and wrap the result in a LiteralByteSequence. The hash field is
 * shared state that hashCode writes on first use and cachedHash reads.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Iterator;

import protect.strings.StringDecoder;

public abstract class ByteSequence2 implements Serializable, Iterable<Byte> {
    public static final ByteSequence2 EMPTY = new LiteralByteSequence(ObjectUtils.EMPTY_BYTES);

    /**
     * Chosen once when the class loads: NativeArrayCopier when PlatformCheck.isSupported() returns
     * true, otherwise ArrayCopier; copyFrom uses it for every copy.
     */
    public static final ByteCopier chunkFactory = PlatformCheck.isSupported() ? new NativeArrayCopier(0) : new ArrayCopier(0);
    public static final Comparator<ByteSequence2> comparator = new ByteSequenceComparator(0);

    /**
     * Zero means the hash has not been computed yet; hashCode stores a nonzero value here on its
     * first call.
     */
    public int hash = 0;

    public static int checkRange(int offset, int targetOffset, int byteCount) {
        int length = targetOffset - offset;
        // OR-ing the four values gives a negative result exactly when at least one of them is
        // negative, so a valid range costs one comparison. Example: offset 2, targetOffset 5 and
        // byteCount 4 give length 3 but 4 - 5 = -1, so the third exception is thrown; with
        // byteCount 6 the method returns 3.
        if ((offset | targetOffset | length | (byteCount - targetOffset)) < 0) {
            if (offset < 0) {
                throw new IndexOutOfBoundsException(new StringBuilder(32).append(StringDecoder.decode("PVCBkB")).append(offset).append(StringDecoder.decode("PVCBkk")).toString());
            }
            if (targetOffset < offset) {
                throw new IndexOutOfBoundsException(MessageFormats.concat(66, StringDecoder.decode("PVCBkP"), offset, StringDecoder.decode("PVCBkY"), targetOffset));
            }
            throw new IndexOutOfBoundsException(MessageFormats.concat(37, StringDecoder.decode("PVCBkA"), targetOffset, StringDecoder.decode("PVCBkO"), byteCount));
        }
        return length;
    }

    public static ByteSequence2 copyFrom(byte[] textComposer, int identifier, int key) {
        // The end index is identifier + key, so key acts as the byte count; for an array of 10,
        // identifier 3 with key 4 passes.
        checkRange(identifier, identifier + key, textComposer.length);
        return new LiteralByteSequence(chunkFactory.copy(textComposer, identifier, key));
    }

    public static ByteSequence2 copyFromUtf8(String text) {
        return new LiteralByteSequence(text.getBytes(ObjectUtils.CHARSET));
    }

    public static ByteSequenceOutput newOutput(int parts) {
        return new ByteSequenceOutput(parts);
    }

    public static int unsignedByteValue(byte offset) {
        // Masking drops the sign extension, so byte -1 becomes 255.
        return offset & 255;
    }

    public static int toUnsignedInt(byte b) {
        return b & 255;
    }

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int eventName);

    @Override // java.lang.Object
    public abstract boolean equals(Object eventName);

    public final byte[] toByteArray() {
        int simpleProperty2 = size();
        // Empty sequences share the EMPTY_BYTES array instead of allocating a new one.
        if (simpleProperty2 == 0) {
            return ObjectUtils.EMPTY_BYTES;
        }
        byte[] bArr = new byte[simpleProperty2];
        copyTo(bArr, 0, 0, simpleProperty2);
        return bArr;
    }

    public final String toStringUtf8() {
        Charset UTF_8 = ObjectUtils.CHARSET;
        // An empty sequence returns a fixed constant without calling toStringCharset.
        return size() == 0 ? StringDecoder.decode("PVCBkH") : toStringCharset(UTF_8);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int size = this.hash;
        if (size == 0) {
            int identityVerifier = size();
            size = partialHash(identityVerifier, 0, identityVerifier);
            // A computed hash of 0 is stored as 1, because 0 in the field means not computed and
            // would force a recomputation on every call.
            if (size == 0) {
                size = 1;
            }
            this.hash = size;
        }
        return size;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new ByteSequenceIterator(this);
    }

    public abstract boolean isBalanced();

    /**
     * Returns 0 until hashCode has run.
     */
    public final int cachedHash() {
        return this.hash;
    }

    public abstract int partialHash(int i, int i2, int i3);

    public abstract String toStringCharset(Charset eventName);

    public abstract ByteSequence2 substring(int beginProperties, int endProperties);

    public abstract void writeTo(ByteWriter writer) throws IOException;

    public abstract int size();

    @Override // java.lang.Object
    public final String toString() {
        // Shows the identity hash in hex and the size, never the byte contents.
        Object[] args = {Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size())};
        return String.format(StringDecoder.decode("PVCBkT"), args);
    }

    public abstract void copyTo(byte[] target, int targetOffset, int byteCount, int sourceOffset);
}
