/*
 * Sends sampled method-invocation telemetry through a TelemetryClient, at most once per 30-minute
 * interval. getInstance lazily creates one shared reporter from the environment's context.
 * reportInvocation reads the environment's clock and logs only when no report has yet succeeded or
 * the interval has passed. The time of the last report is updated only by the success listener of
 * the log call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import crypto.strings.StringDecoder;

public final class TelemetryReporter {

  public static final Duration SAMPLE_INTERVAL = Duration.ofMinutes(30);
  public static TelemetryReporter instance;

  public final TelemetryClient telemetryClient;
  /**
   * A value of -1 means no report has succeeded yet.
   */
  public final AtomicLong lastReportTimeMillis = new AtomicLong(-1);

  public final AppContextHolder environment;

  public TelemetryReporter(Context context, AppContextHolder environment) {
    TelemetryOptions.Builder builder = TelemetryOptions.builder();
    builder.api = StringDecoder.decode("PVCxPY");
    TelemetryOptions options = builder.build();
    this.telemetryClient = new TelemetryClientImpl(context, options);
    this.environment = environment;
  }

  public static TelemetryReporter getInstance(AppContextHolder environment) {
    if (instance == null) {
      instance = new TelemetryReporter(environment.context, environment);
    }
    return instance;
  }

  public final synchronized void reportInvocation(
      int apiId,
      int resultCode,
      long durationMillis,
      long scopesDurationMillis,
      int weight) {
    // now is captured here and later stored by the listener, so the interval is counted from the
    // time of the call, not from when the log completes.
    long now = environment.clock.now();
    // Reports at most once per sampling interval
    if (lastReportTimeMillis.get() == -1
        || now - lastReportTimeMillis.get() > SAMPLE_INTERVAL.toMillis()) {
      // The comparison is strictly greater: with a last report at 0, a call at 1,800,000 ms is
      // skipped, while one at 1,800,001 ms is sent.
      MethodInvocation methodInvocation =
          new MethodInvocation(
              36301,
              resultCode,
                      0,
              durationMillis,
              scopesDurationMillis,
              null,
              null,
                      0,
              weight);
      TelemetryData telemetryData =
          new TelemetryData(
                  0, Arrays.asList(methodInvocation));
      // A failed log never updates the timestamp, so the next call tries again.
      this.telemetryClient.log(telemetryData).addOnSuccessListener(e -> lastReportTimeMillis.set(now));
    }
  }
}
