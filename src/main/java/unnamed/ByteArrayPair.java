/*
 * Holds two byte arrays, either of which may be null, as a pair compared by content. The nested
 * Builder collects both arrays through chained setters, and build() passes them to the constructor
 * unchanged, so the pair keeps the caller's arrays, not copies. equals, hashCode and toString all
 * read array contents through java.util.Arrays, so pairs holding different array objects with the
 * same bytes compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

import crypto.strings.StringDecoder;

public final class ByteArrayPair extends BytePairBase {
    public final byte[] first;
    public final byte[] second;

    /**
     * Stores the given references as they are, so later writes to those arrays show through this
     * pair and change its hash code.
     */
    public ByteArrayPair(@Nullable2 byte[] first, @Nullable2 byte[] second){
        this.first = first;
        this.second = second;
    }

    @Nullable2
    @Override
    public byte[] getFirst() {
        return this.first;
    }

    @Nullable2
    @Override
    public byte[] getSecond() {
        return this.second;
    }

    public static final class Builder extends BytePairBase.Builder {
        public byte[] first;
        public byte[] second;

        public Builder() {
            super(0);
        }

        @Override
        public BytePairBase.Builder setFirst(@Nullable2 byte[] first) {
            this.first = first;
            return this;
        }

        @Override
        public BytePairBase.Builder setSecond(@Nullable2 byte[] second) {
            this.second = second;
            return this;
        }

        @Override
        public BytePairBase build() {
            return new ByteArrayPair(first, second);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BytePairBase)) return false;
        BytePairBase that = (BytePairBase) o;
        // Accepts any BytePairBase and compares the arrays from its getters by content;
        // Arrays.equals treats two null arrays as equal.
        return Arrays.equals(this.first, that.getFirst()) && Arrays.equals(this.second, that.getSecond());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Arrays.hashCode(this.first);
        h *= 1000003;
        h ^= Arrays.hashCode(this.second);
        return h;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("PVCAaO"))
                .append(Arrays.toString(first))
                .append(StringDecoder.decode("PVCAaB"))
                .append(Arrays.toString(second))
                .append(StringDecoder.decode("PVCAak"))
                .toString();
    }
}
