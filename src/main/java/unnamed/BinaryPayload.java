/*
 * Holds a nullable name and two nullable byte arrays as a Payload, and compares and hashes them by
 * array content rather than by array identity. The nested Builder collects the same three values
 * through fluent setters, and build() passes them to the constructor. Arrays are stored by
 * reference with plain assignment, so later changes a caller makes to them show through the
 * getters, equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

import crypto.strings.StringDecoder;

/**
 * Represents a binary payload composed of raw byte data and optional extra bytes.
 * <p>
 * This implementation stores binary content directly in memory.
 */
public final class BinaryPayload extends Payload {

    /**
     * Any of the three fields may be null; equals, hashCode and toString each handle a null name
     * or a null array.
     */
    public final String name;
    public final byte[] dataBytes;
    public final byte[] extraBytes;

    public BinaryPayload(
            @Nullable2 String name,
            @Nullable2 byte[] dataBytes,
            @Nullable2 byte[] extraBytes) {
        this.name = name;
        this.dataBytes = dataBytes;
        this.extraBytes = extraBytes;
    }

    @Nullable2
    @Override
    public byte[] getDataBytes() {
        return dataBytes;
    }

    @Nullable2
    @Override
    public byte[] getExtraBytes() {
        return extraBytes;
    }

    @Nullable2
    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Payload) {
            Payload other = (Payload) o;
            // Another BinaryPayload's arrays are read from its fields, and any other Payload's are
            // read through its getters, so any Payload with an equal name and equal array contents
            // compares equal. Arrays.equals treats two null arrays as equal and a null and a
            // non-null array as unequal.
            if ((this.name == null ? other.getName() == null
                    : this.name.equals(other.getName())) &&
                    Arrays.equals(this.dataBytes,
                            (other instanceof BinaryPayload) ?
                                    ((BinaryPayload) other).dataBytes : other.getDataBytes()) &&
                    Arrays.equals(this.extraBytes,
                            (other instanceof BinaryPayload) ?
                                    ((BinaryPayload) other).extraBytes : other.getExtraBytes())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies and XORs the name, data and extra hashes in the same order that equals
        // compares them, with int overflow wrapping silently. A null name adds 0, and
        // Arrays.hashCode of a null array is also 0, so two all-null payloads hash alike.
        int h = 1;
        h *= 1000003;
        h ^=(name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(dataBytes);
        h *= 1000003;
        h ^= Arrays.hashCode(extraBytes);
        return h;
    }

    @Override
    public String toString() {
        // Interleaves decoded label pieces with the name and the Arrays.toString form of each
        // array; a null array prints as "null".
        return new StringBuilder(StringDecoder.decode("PVCBbR"))
                .append(this.name)
                .append(StringDecoder.decode("PVCBb8"))
                .append(Arrays.toString(dataBytes))
                .append(StringDecoder.decode("PVCBbe"))
                .append(Arrays.toString(extraBytes))
                .append(StringDecoder.decode("PVCBbn"))
                .toString();
    }

    /**
     * Builder for constructing {@link BinaryPayload} instances.
     */
    public static final class Builder extends PayloadBuilder {

        /**
         * These public fields can be assigned directly or through the setters; build reads
         * whatever they hold at the moment it is called.
         */
        public String name;
        public byte[] dataBytes;
        public byte[] extraBytes;

        public Builder() {
            // Passes 0 to the PayloadBuilder constructor, as the int-taking constructor below also
            // does.
            super(0);
        }

        @Override
        public Payload build() {
            // Each call creates a new payload, but it shares the builder's current arrays instead
            // of copying them.
            return new BinaryPayload(name, dataBytes, extraBytes);
        }

        @Override
        public PayloadBuilder setDataBytes(@Nullable2 byte[] dataBytes) {
            this.dataBytes = dataBytes;
            return this;
        }

        @Override
        public PayloadBuilder setExtraBytes(@Nullable2 byte[] extraBytes) {
            this.extraBytes = extraBytes;
            return this;
        }

        @Override
        public PayloadBuilder setName(@Nullable2 String name) {
            this.name = name;
            return this;
        }

        /**
         * The int argument is ignored; the superclass gets 0 here just as it does in the
         * no-argument constructor.
         */
        public Builder(int i) {
            super(0);
        }
    }
}
