package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

/**
 * Event with an identifier, timestamps, payloads and string extras.
 */
@ValueType
public abstract class LogEvent {

  /**
   * Creates a new builder with an empty extras map.
   */
  public static Builder builder() {
    LogEventValue.Builder builder = new LogEventValue.Builder(0);
    // Starts with a mutable map so that putInt, putLong and putString can write into getExtras().
    builder.extras = new HashMap<>();
    return builder;
  }

  /** Returns the identifier of this log event. */
  public abstract String getIdentifier();

  /** Returns the timestamp of this event. */
  public abstract long getTimestamp();

  /** Returns the sequence number of this event. */
  public abstract long getSequenceNumber();

  /** Returns the code for this event. */
  public abstract @Nullable2 Integer getCode();

  /** Returns the version number for this event. */
  public abstract @Nullable2 Integer getVersion();

  /** Returns the optional label for the log event. */
  public abstract @Nullable2 String getLabel();

  /** Returns the optional payload of the log event. */
  public abstract @Nullable2 byte[] getPayload();

  /** Returns the optional raw payload of the event. */
  public abstract @Nullable2 byte[] getRawPayload();

  /**
   * Returns the category for this log event.
   */
  public abstract EventCategory getCategory();

  /** Returns the map of extras for this event. */
  public abstract Map<String, String> getExtras();

  /**
   * Returns the value of the specified key as an {@code int}.
   *
   * <p>If the key is not present, returns 0.
   */
  public final int getInt(String key) {
    String value = getExtras().get(key);
    // An absent key gives 0, the same as a stored "0". A value that is not a number throws
    // NumberFormatException.
    return value == null ? 0 : Integer.valueOf(value);
  }

  /**
   * Returns the value of the specified key as an {@code long}.
   *
   * <p>If the key is not present, returns 0.
   */
  public final long getLong(String key) {
    String value = getExtras().get(key);
    // Values stored through putInt or putLong parse back here; an absent key gives 0.
    return value == null ? 0 : Long.valueOf(value);
  }

  /**
   * Returns the value of the given key
   *
   * <p>If the key is not present, returns a default value.
   */
  public final String getString(String key) {
    String value = getExtras().get(key);
    // An absent key gives a fixed default string; use getStringOr to choose the fallback yourself.
    return value == null ? StringDecoder.decode("PVCP22") : value;
  }

  /**
   * Returns the value of the specified key.
   *
   * <p>If the key is not present, returns the specified default.
   */
  public final String getStringOr(String key, String orElse) {
    String value = getExtras().get(key);
    return value == null ? orElse : value;
  }

  /** Returns a read-only view of the extra properties in this event. */
  public final Map<String, String> getExtrasReadOnly() {
    // This is a view, not a copy, so changes to the underlying map show through it.
    return Collections.unmodifiableMap(getExtras());
  }

  /**
   * Returns the bytes held by the category of this event.
   */
  @Deprecated
  public byte[] getPayloadBytes() {
    return getCategory().bytes;
  }

  /** Returns a builder initialized with the values of this event. */
  public Builder toBuilder() {
    LogEventValue.Builder builder = new LogEventValue.Builder(0);
    builder.setIdentifier(getIdentifier());
    builder.code = getCode();
    builder.version = getVersion();
    builder.label = getLabel();
    // The payload arrays are assigned by reference, so the builder and this event hold the same
    // byte arrays.
    builder.payload = getPayload();
    builder.rawPayload = getRawPayload();
    builder.setCategory(getCategory());
    builder.setTimestamp(getTimestamp());
    builder.setSequenceNumber(getSequenceNumber());
    // Extras are copied into a new map, so puts on the builder leave this event's extras
    // unchanged.
    builder.extras = new HashMap<>(getExtras());
    return builder;
  }

  /** Builder class for creating a new instance of Event. */
  @ValueType.Builder
  public abstract static class Builder {
    public Builder() {}

    public abstract Builder setIdentifier(String identifier);

    public abstract Builder setTimestamp(long timestamp);

    public abstract Builder setSequenceNumber(long sequenceNumber);

    public abstract Builder setCode(Integer code);

    public abstract Builder setVersion(Integer version);

    public abstract Builder setLabel(String label);

    public abstract Builder setPayload(byte[] payload);

    /**
     * Sets the optional raw payload.
     */
    public abstract Builder setRawPayload(byte[] rawPayload);

    public abstract Builder setCategory(EventCategory category);

    public abstract Map<String, String> getExtras();

    public abstract Builder setExtras(Map<String, String> extras);

    /** Sets the value of the specified key to a string form of the {@code int} argument. */
    public final Builder putInt(String key, int value) {
      // Stored as a decimal string, which getInt and getLong parse back.
      getExtras().put(key, String.valueOf(value));
      return this;
    }

    /** Sets the value of the specified key to a string form of the {@code long} argument. */
    public final Builder putLong(String key, long value) {
      getExtras().put(key, String.valueOf(value));
      return this;
    }

    /** Sets the value of the specified key to the {@code String} argument. */
    public final Builder putString(String key, String value) {
      getExtras().put(key, value);
      return this;
    }

    public abstract LogEvent build();

    public Builder(int i) {}
  }
}
