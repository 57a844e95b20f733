/*
 * AutoValue value class holding a millisecond timestamp, a payload and a sender, whose create
 * factory returns the generated TimestampedEventImpl.
 */
package unnamed;

@AutoValue
public abstract class TimestampedEvent {
  public static TimestampedEvent create(
      long timestampMs, ViewElement impressions, LogEvent sender) {
    return new TimestampedEventImpl(timestampMs, impressions, sender);
  }

  public abstract long getTimestamp();

  public abstract ViewElement getPayload();

  public abstract LogEvent getSender();
}
