/*
 * Immutable value type holding LogEvent items and optional extra bytes, built through its abstract
 * Builder.
 */
package unnamed;

@ValueClass
public abstract class PayloadEnvelope {
  public PayloadEnvelope() {
  }

  public abstract Iterable<LogEvent> getItems();

  @Nullable
  public abstract byte[] getExtra();

  public static Builder builder() {
    return new GeneratedEnvelope.Builder(0);
  }

  /**
   * Sets only the items on a fresh builder, so extra keeps the builder's default value.
   */
  public static PayloadEnvelope create(Iterable<LogEvent> requests) {
    GeneratedEnvelope.Builder builder = new GeneratedEnvelope.Builder(0);
    builder.setItems(requests);
    return builder.build();
  }

  @ValueClass.Builder
  public abstract static class Builder {

    public Builder() {
    }

    public abstract PayloadEnvelope build();

    public abstract Builder setItems(Iterable<LogEvent> items);

    public abstract Builder setExtra(@Nullable byte[] extras);

    /**
     * The int argument is ignored.
     */
    public Builder(int i) {
    }
  }
}
