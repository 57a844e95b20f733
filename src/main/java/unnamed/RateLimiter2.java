/*
 * Throttles callers by sleeping until the count from getCount() fits permitsPerSecond over the
 * time since construction. RateLimiterBuilder validates the rate, and get() constructs the
 * limiter, which checks it again. acquire calls sleepForWait, which gets its delay from
 * getWaitMillis and calculateWaitTime. Each wait is added to totalSleepTime.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import obfuscation.strings.StringDecoder;

public final class RateLimiter2 extends AbstractRateLimiter {
    /**
     * Fixed at construction; elapsed time for waits and for the average rate is measured from it.
     */
    public final long startMillis = System.currentTimeMillis();
    /**
     * Grows by each computed wait before the sleep starts, so an interrupted sleep is still
     * counted in full.
     */
    public Duration totalSleepTime = Duration.ZERO;
    public final double permitsPerSecond;

    @Override
    public void acquire(final int permits) throws IOException {
        // Delegates to sleepForWait for the pacing delay.
        sleepForWait();
    }

    public RateLimiter2(final RateLimiterBuilder builder) throws IOException {
        super(builder, 0);
        final double permitsPerSecond = builder.permitsPerSecond;
        // The rate is checked again here because the builder field is public and can be set
        // without withPermitsPerSecond.
        if (permitsPerSecond <= 0.0) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCAjx") + builder.permitsPerSecond
                    + StringDecoder.decode("PVCAju"));
        }
        this.permitsPerSecond = permitsPerSecond;
    }

    /**
     * Returns the milliseconds left until permits at rate would have been earned. Example: 10
     * permits at 2.0 per second need 5000 ms, so after 3000 ms it returns 2000 and after 6000 ms
     * it returns 0. Non-positive permits or rate, or zero elapsed time, return 0.
     */
    public static long calculateWaitTime(final long permits, long elapsedTime, final double rate) {
        if (permits <= 0 || rate <= 0 || elapsedTime == 0) {
            return 0;
        }
        // Convert to millis.
        final long millis = (long) (permits / rate * 1000.0 - elapsedTime);
        return millis <= 0 ? 0 : millis;
    }

    public static RateLimiterBuilder builder() {
        return new RateLimiterBuilder();
    }

    public final long getAverageRate() {
        final long elapsedTimeSec = (System.currentTimeMillis() - startMillis) / 1000;
        // Avoid dividing by zero during the first second.
        return elapsedTimeSec == 0
                ? getCount()
                : getCount() / elapsedTimeSec;
    }

    public double getPermitsPerSecond() {
        return this.permitsPerSecond;
    }

    public final long getWaitMillis() {
        return calculateWaitTime(getCount(), System.currentTimeMillis() - this.startMillis, this.permitsPerSecond);
    }

    @Override
    public String toString() {
        // Joins decoded labels with the count, configured rate, average rate and total sleep time,
        // closing with ']'.
        return StringDecoder.decode("PVCAjI") + this.getCount()
                + StringDecoder.decode("PVCAj3") +
                this.permitsPerSecond + StringDecoder.decode("PVCAj1") + this.getAverageRate()
                + StringDecoder.decode("PVCAjU")
                + this.totalSleepTime + ']';
    }

    public Duration getTotalSleepTime() {
        return this.totalSleepTime;
    }

    public final void sleepForWait() throws InterruptedIOException {
        final long millis = getWaitMillis();
        if (millis > 0) {
            this.totalSleepTime = this.totalSleepTime.plus(millis, ChronoUnit.MILLIS);
            try {
                TimeUnit.MILLISECONDS.sleep(millis);
            } catch (final InterruptedException e) {
                // Interruption is rethrown as InterruptedIOException so callers handling
                // IOException, as acquire declares, receive it.
                throw new InterruptedIOException(StringDecoder.decode("PVCAjM"));
            }
        }
    }

    /**
     * Use {@link #builder()} to construct {@link RateLimiter2} instances.
     */
    public static class RateLimiterBuilder extends BaseRateLimiter.Builder<RateLimiter2, RateLimiterBuilder> {

        /**
         * Defaults to Double.MAX_VALUE, which makes permits / rate round to zero, so every wait is
         * 0 until a rate is set.
         */
        public double permitsPerSecond = Double.MAX_VALUE;

        public RateLimiterBuilder() {
            super(0);
        }

        @Override
        public RateLimiter2 get() throws IOException {
            return new RateLimiter2(this);
        }

        public double getPermitsPerSecond() {
            return this.permitsPerSecond;
        }

        @Override
        public Ticker2 getTicker() {
            return ticker;
        }

        public RateLimiterBuilder withPermitsPerDuration(final long rate, final Duration durationPerPermit) {
            Objects.requireNonNull(durationPerPermit, StringDecoder.decode("PVCSCe"));
            // Example: rate 5 with a 2-second duration passes 2.5. A null duration throws
            // NullPointerException; a zero result is rejected below.
            withPermitsPerSecond(rate / (durationPerPermit.toMillis() / 1000.0));
            return asThis();
        }

        public RateLimiterBuilder withPermitsPerUnit(final long rate, final ChronoUnit unit) {
            // Example: 120 per ChronoUnit.MINUTES gives 120 / 60.0 = 2.0 permits per second.
            withPermitsPerDuration(rate, unit.getDuration());
            return asThis();
        }

        public final RateLimiterBuilder withPermitsPerSecond(final double permitsPerSecond) {
            if (permitsPerSecond <= 0.0) {
                throw new IllegalArgumentException(StringDecoder.decode("PVCSCn") + permitsPerSecond
                        + StringDecoder.decode("PVCSCS"));
            }
            this.permitsPerSecond = permitsPerSecond;
            return asThis();
        }

        public void setPermitsPerSecond(final long permitsPerSecond) {
            // The long is widened to double and validated the same way.
            withPermitsPerSecond(permitsPerSecond);
        }

    }

}
