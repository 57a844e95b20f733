/*
 * Holds a start time, an end time and a set of entries in final fields, built through
 * Builder.build, which checks that each field was set. The entries set is stored as passed, not
 * copied. equals, hashCode and toString all use the three fields.
 */
package unnamed;

import crypto.strings.StringDecoder;
import java.util.Set;

public final class TimeWindowSet extends ScheduleConfig.TimeWindow {
    public final long startTime;

    public final long endTime;

    public final Set<ScheduleConfig.Entry> entries;

    public TimeWindowSet(long startTime, long endTime, Set<ScheduleConfig.Entry> entries) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.entries = entries;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public Set<ScheduleConfig.Entry> getEntries() {
        return entries;
    }

    public static final class Builder extends ScheduleConfig.TimeWindow.Builder {

        /**
         * Boxed so that null can mark an unset value; the long setters autobox their argument.
         */
        public Long startTime;

        public Long endTime;

        public Set<ScheduleConfig.Entry> entries;

        public Builder() {
            super(0);
        }

        public Builder(int i) {
            super(0);
        }

        @Override
        public ScheduleConfig.TimeWindow build() {
            // Builds an error text step by step. The startTime check always assigns one of two
            // decoded fragments; then one decoded fragment is appended for a null endTime and
            // another for null entries. A non-empty result is thrown as an IllegalStateException
            // after a decoded prefix.
            String missing;
            if (startTime == null) {
                missing = StringDecoder.decode("PVCVob");
            } else {
                missing = StringDecoder.decode("PVCVoX");
            }
            if (endTime == null) {
                missing = TextUtil.concat(missing, StringDecoder.decode("PVCVoJ"));
            }
            if (entries == null) {
                missing = TextUtil.concat(missing, StringDecoder.decode("PVCVog"));
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringDecoder.decode("PVCVol").concat(missing));
            }
            // Unboxes both times, so both must be set by this point.
            return new TimeWindowSet(
                    startTime.longValue(), endTime.longValue(), entries);
        }

        @Override
        public ScheduleConfig.TimeWindow.Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public ScheduleConfig.TimeWindow.Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public ScheduleConfig.TimeWindow.Builder setEntries(Set<ScheduleConfig.Entry> entries) {
            // Rejects null at once, unlike the time setters, whose primitive parameters cannot be
            // null.
            if (entries == null) {
                throw new NullPointerException(StringDecoder.decode("PVCVoG"));
            }
            this.entries = entries;
            return this;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode("PVCULX")).append(startTime)
                .append(StringDecoder.decode("PVCULJ")).append(endTime)
                .append(StringDecoder.decode("PVCULg")).append(entries)
                .append(StringDecoder.decode("PVCULl")).toString();
    }

    @Override
    public int hashCode() {
        // Mixes each field into the result with multiplier 1000003, folding each long into an int
        // by xoring its upper and lower 32 bits; the int products wrap on overflow. For startTime
        // 5 the first xor gives 1000003 ^ 5 = 1000006 before the multiply.
        int result = 1000003;
        result ^= (int) (startTime ^ (startTime >>> 32));
        result *= 1000003;
        result ^= (int) ((endTime >>> 32) ^ endTime);
        result *= 1000003;
        result ^= entries.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TimeWindow and compares through its getters, so an instance can equal
        // another implementation that holds the same values.
        if (o instanceof ScheduleConfig.TimeWindow) {
            ScheduleConfig.TimeWindow that = (ScheduleConfig.TimeWindow) o;
            return startTime == that.getStartTime()
                    && endTime == that.getEndTime()
                    && entries.equals(that.getEntries());
        }
        return false;
    }
}
