/*
 * Immutable event value holding a required timestamp, duration and offset plus six optional
 * fields, with a Builder that checks the required ones before construction. Equality and hashing
 * treat the byte payload by content, and equals accepts any EventRecordBase by reading its
 * getters, so a record of another implementation with the same values compares equal. toString
 * writes every field between decoded separator strings, printing the payload element by element.
 */
package unnamed;

import java.util.Arrays;

import crypto.strings.StringDecoder;

public final class EventRecord extends EventRecordBase {
    public final long timestamp;
    public final Integer sourceCode;
    public final KeyValueEntry category;
    public final long duration;
    /**
     * The array is stored as given, not copied, so a caller that later changes it also changes
     * this record's equality, hash and string form.
     */
    public final byte[] data;
    public final String label;
    public final long offset;
    public final EventExtras extras;
    public final BytePairBase origin;

    /**
     * Nullable parameters may be null; the three primitive ones always have a value, which is why
     * the Builder tracks them as boxed Longs to tell unset apart from zero.
     */
    public EventRecord(
            long timestamp,
            @Nullable2
            Integer sourceCode,
            @Nullable2
            KeyValueEntry category,
            long duration,
            @Nullable2
            byte[] data,
            @Nullable2
            String label,
            long offset,
            @Nullable2
            EventExtras extras,
            @Nullable2
            BytePairBase origin
    ) {
        this.timestamp = timestamp;
        this.sourceCode = sourceCode;
        this.category = category;
        this.duration = duration;
        this.data = data;
        this.label = label;
        this.offset = offset;
        this.extras = extras;
        this.origin = origin;
    }

    @Override
    @Nullable2
    public KeyValueEntry getCategory() {
        return this.category;
    }

    @Override
    @Nullable2
    public Integer getSourceCode() {
        return this.sourceCode;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise every field must match, checked in
        // declaration order with an early exit on the first mismatch.
        if (o != this) {
            if (o instanceof EventRecordBase) {
                EventRecordBase other = (EventRecordBase) o;
                if (this.timestamp == other.getTimestamp()) {
                    Integer sourceCode = this.sourceCode;
                    // Null-safe comparison: two nulls match, and a null on only one side fails.
                    if (sourceCode == null ? other.getSourceCode() == null : sourceCode.equals(other.getSourceCode())) {
                        KeyValueEntry category = this.category;
                        if ((category == null ? other.getCategory() == null : category.equals(other.getCategory()))
                                && this.duration == other.getDuration()
                                && Arrays.equals(this.data, other instanceof EventRecord ? ((EventRecord) other).data : other.getData())) {
                            String label = this.label;
                            if ((label == null ? other.getLabel() == null : label.equals(other.getLabel()))
                                    && this.offset == other.getOffset()) {
                                EventExtras extras = this.extras;
                                if (extras == null ? other.getExtras() == null : extras.equals(other.getExtras())) {
                                    BytePairBase origin = this.origin;
                                    if (origin == null ? other.getOrigin() == null : origin.equals(other.getOrigin())) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    @Nullable2
    public BytePairBase getOrigin() {
        return this.origin;
    }

    @Override
    @Nullable2
    public EventExtras getExtras() {
        return this.extras;
    }

    @Override
    @Nullable2
    public byte[] getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        // The hash walks the fields in the same order as equals, XORing each in and multiplying by
        // 1000003, with int overflow wrapping silently. The seed is the folded timestamp XOR
        // 1000003, so timestamp 0 starts at 1000003 before the first multiply. Longs fold to 32
        // bits as v ^ (v >>> 32): for 0x100000002 that is 0x100000002 ^ 0x1 = 0x100000003, whose
        // low int is 3. Null fields add 0 and the array adds Arrays.hashCode of its contents,
        // matching equals.
        long timestamp = this.timestamp;
        Integer sourceCode = this.sourceCode;
        int hash = (((int) (timestamp ^ timestamp >>> 32) ^ 1000003) * 1000003
                ^ (sourceCode == null ? 0 : sourceCode.hashCode())) * 1000003;
        KeyValueEntry category = this.category;
        hash = (hash ^ (category == null ? 0 : category.hashCode())) * 1000003;
        long duration = this.duration;
        hash = ((hash ^ (int) (duration ^ duration >>> 32)) * 1000003 ^ Arrays.hashCode(this.data)) * 1000003;
        String label = this.label;
        hash = (hash ^ (label == null ? 0 : label.hashCode())) * 1000003;
        long offset = this.offset;
        EventExtras extras = this.extras;
        hash = ((hash ^ (int) (offset >>> 32 ^ offset)) * 1000003 ^ (extras == null ? 0 : extras.hashCode())) * 1000003;
        BytePairBase origin = this.origin;
        // The last field is XORed in without a final multiply.
        return hash ^ (origin != null ? origin.hashCode() : 0);
    }

    @Override
    @Nullable2
    public String getLabel() {
        return this.label;
    }

    @Override
    public long getOffset() {
        return this.offset;
    }

    @Override
    public String toString() {
        // Separators are decoded strings placed between field values; null fields print as null
        // through StringBuilder.append.
        StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCVDp"));
        builder.append(this.timestamp);
        builder.append(StringDecoder.decode("PVCVD0"));
        builder.append(this.sourceCode);
        builder.append(StringDecoder.decode("PVCVD6"));
        builder.append(this.category);
        builder.append(StringDecoder.decode("PVCVDr"));
        builder.append(this.duration);
        builder.append(StringDecoder.decode("PVCVDD"));
        // Arrays.toString prints the bytes as a bracketed list, or null, rather than the array's
        // identity string.
        builder.append(Arrays.toString(this.data));
        builder.append(StringDecoder.decode("PVCVDL"));
        builder.append(this.label);
        builder.append(StringDecoder.decode("PVCVDW"));
        builder.append(this.offset);
        builder.append(StringDecoder.decode("PVCVDQ"));
        builder.append(this.extras);
        builder.append(StringDecoder.decode("PVCVDz"));
        builder.append(this.origin);
        builder.append(StringDecoder.decode("PVCVDq"));
        return builder.toString();
    }

    /**
     * Mutable builder whose setters each store one field and return this for chaining; nothing is
     * validated until build.
     */
    public static final class Builder extends EventRecordBase.Builder {
        /**
         * Boxed so that null means not yet set, which build uses to detect missing required
         * values.
         */
        public Long timestamp;
        public Integer sourceCode;
        public KeyValueEntry category;
        public Long duration;
        public byte[] data;
        public String label;
        public Long offset;
        public EventExtras extras;
        public BytePairBase origin;

        public Builder() {
            super(0);
        }

        @Override
        public EventRecordBase.Builder setCategory(@Nullable2 KeyValueEntry nvp) {
            this.category = nvp;
            return this;
        }

        @Override
        public EventRecordBase.Builder setSourceCode(@Nullable2 Integer sourceCode) {
            this.sourceCode = sourceCode;
            return this;
        }

        @Override
        public EventRecordBase.Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public EventRecordBase.Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public EventRecordBase.Builder setOrigin(@Nullable2 BytePairBase origin) {
            this.origin = origin;
            return this;
        }

        @Override
        public EventRecordBase.Builder setExtras(@Nullable2 EventExtras extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public EventRecordBase.Builder setData(@Nullable2 byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public EventRecordBase.Builder setLabel(@Nullable2 String label) {
            this.label = label;
            return this;
        }

        @Override
        public EventRecordBase.Builder setOffset(long offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public EventRecordBase build() {
            // Starts from one of two decoded strings depending on whether the timestamp was set,
            // then appends a decoded fragment for each of duration and offset left null. The
            // record is built only when the result is empty; otherwise IllegalStateException
            // reports the accumulated text. Optional fields may stay null.
            String missing;
            if (this.timestamp == null) {
                missing = StringDecoder.decode("PVCYAc");
            } else {
                missing = StringDecoder.decode("PVCYAt");
            }

            if (this.duration == null) {
                missing = Strings2.append(missing, StringDecoder.decode("PVCYAj"));
            }

            if (this.offset == null) {
                missing = Strings2.append(missing, StringDecoder.decode("PVCYA7"));
            }

            if (missing.isEmpty()) {
                // The required boxed values are unboxed here; the optional references pass through
                // as they are, nulls included.
                return new EventRecord(this.timestamp.longValue(),
                        this.sourceCode,
                        this.category,
                        this.duration.longValue(),
                        this.data,
                        this.label,
                        this.offset.longValue(),
                        this.extras,
                        this.origin);
            } else {
                throw new IllegalStateException(StringDecoder.decode("PVCYAv").concat(missing));
            }
        }

        /**
         * Ignores its argument and behaves exactly like the no-argument constructor.
         */
        public Builder(int i) {
            super(0);
        }
    }
}
