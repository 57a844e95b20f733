/*
 * A protobuf-lite message with a string field 1 (type) and a string-to-string map field 2
 * (labels), together with its Builder. The message's setters are private; the Builder reaches them
 * through static helpers after calling copyOnWrite, so edits land on the builder's own instance.
 * Reads return the stored string or an unmodifiable view of the map. dynamicMethod supplies the
 * protobuf runtime with new instances, builders, the schema, the shared default instance and a
 * lazily created parser. Every static parse method runs through that default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

import crypto.strings.StringDecoder;

/*
 * Message with a string type and a map of string labels.
 */
public final class LabeledType extends
    com.google.protobuf.GeneratedMessageLite<
        LabeledType, LabeledType.Builder> implements
    LabelView {
  // Default entry of the labels map, passed to the message info.
  public static final class Defaults {

    /**
     * Both key and value are typed STRING with the same decoded default. This entry is passed in
     * the BUILD_MESSAGE_INFO object array so the runtime knows how to encode map field 2.
     */
    public static final com.google.protobuf.MapEntryLite<String,
        String> labelEntry;

    static {
      com.google.protobuf.WireFormat.FieldType stringType =
          com.google.protobuf.WireFormat.FieldType.STRING;
      String defaultString = StringDecoder.decode(
        "PVCTrN");
      labelEntry =
          com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, defaultString,
              stringType,
                  defaultString);
    }
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private String type_ = StringDecoder.decode("PVCB14");

  @Override
  public String getType() {
    return type_;
  }

  @Override
  public ByteString
      getTypeBytes() {
    // The string is encoded to UTF-8 anew on each call; nothing is cached.
    return ByteString.copyFromUtf8(type_);
  }

  private void setType(String value) {
    // getClass() throws NullPointerException on null, so type_ never holds null.
    value.getClass();
  
    type_ = value;
  }

  private void clearType() {
    
    // Resets to the default instance's value rather than to an empty string.
    type_ = DEFAULT_INSTANCE.type_;
  }

  private void setTypeBytes(
      ByteString value) {
    // Bytes that are not valid UTF-8 are rejected before anything is stored, so type_ always holds
    // decodable text.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    value.getClass();

    type_ = value.toString(
        com.google.protobuf.Internal.UTF_8);
  }

  public static final int LABELS_FIELD_NUMBER = 2;
  /**
   * Starts as the shared empty map field, which is not mutable. Any write must therefore go
   * through mutableLabels to get its own copy first.
   */
  private com.google.protobuf.MapFieldLite<
      String, String> labels_ =
      com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<
      String, String> rawLabels() {
    return labels_;
  }
  // Replaces a shared map with a writable copy before it is changed.
  private com.google.protobuf.MapFieldLite<
      String, String> mutableLabels() {
    com.google.protobuf.MapFieldLite<String, String>
        labels = labels_;
    // Every write path calls this first, while read paths use rawLabels so that a read never
    // triggers a copy.
    if (!labels.isMutable()) {
      labels_ = labels.mutableCopy();
    }
    return labels_;
  }

  private java.util.Map<String, String>
        getMutableLabels() {
    return mutableLabels();
  }


  @Override
  public int getLabelsCount() {
    return rawLabels().size();
    
  }

  @Override
  public boolean containsLabel(
      String key) {
    // A null key fails fast with NullPointerException instead of reaching the map.
    key.getClass();
    return rawLabels().containsKey(key);
  }
  /**
   * Use {@link #getLabelMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getLabels() {
    return getLabelMap();
  }

  @Override
  public java.util.Map<String, String> getLabelMap() {
    // Wraps whichever map object labels_ holds at call time. If mutableLabels later swaps in a
    // copy, an earlier view keeps showing the old map.
    return java.util.Collections.unmodifiableMap(
      rawLabels());
  }

  @Override
  public String getLabelOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String,
        String> map =
        rawLabels();
    // Looks up presence before get, so a stored key returns its value and an absent key returns
    // defaultValue.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @Override
  public String getLabel(String key) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String,
            String> map = rawLabels();
    if (!map.containsKey(key)) {
      // An absent key throws rather than returning null.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0,
      Object arg1) {

    // Each MethodToInvoke case the runtime asks for is answered here; any other value throws
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LabeledType();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // newMessageInfo reads this array together with the encoded info string, so its order must
        // match the fields that string describes.
        Object[] objects = new Object[] {
            StringDecoder.decode("PVCB1s"),
            StringDecoder.decode("PVCB1o"),
            Defaults.labelEntry,
        };
        String info = StringDecoder.decode(
          "PVCB15");
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser<LabeledType> parser = PARSER;
        // Double-checked locking: the unlocked read handles the common case, and the second read
        // under the class lock ensures only one parser is created. The volatile PARSER publishes
        // it to other threads.
        if (parser == null) {
          synchronized (LabeledType.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<LabeledType>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports initialized, since the message has no required fields to check.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final LabeledType DEFAULT_INSTANCE;

  static {
    LabeledType defaultInstance =
        new LabeledType();

    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      LabeledType.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * These static helpers give the Builder access to the message's private setters and map.
   */
  public static void clearTypeOf(LabeledType value) {
    value.clearType();
  }
  public static LabeledType sharedDefault() {
    return DEFAULT_INSTANCE;
  }

  public static void setTypeBytesOf(
      LabeledType value, ByteString bytes) {
    value.setTypeBytes(bytes);
  }

  public static void setTypeOf(
      LabeledType value, String string) {
    value.setType(string);
  }

  public static java.util.Map mutableLabelsOf(
      LabeledType value) {
    return value.mutableLabels();
  }

  /**
   * Every mutator calls copyOnWrite before touching instance, so a message already returned from
   * build is never changed by later edits.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        LabeledType, Builder>
      implements
      LabelView {
    public Builder() {
      // A new builder starts from the shared default, with the default type and no labels.
      super(LabeledType.sharedDefault());

    }

    @Override

    public String getType() {
      return instance.getType();
    }

    @Override
    public ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }

    public Builder setType(
        String value) {
      copyOnWrite();
      LabeledType.setTypeOf(instance, value);
      return this;
    }

    public Builder clearType() {
      copyOnWrite();
      LabeledType.clearTypeOf(instance);
      return this;
    }

    public Builder setTypeBytes(
        ByteString value) {
      copyOnWrite();
      LabeledType.setTypeBytesOf(instance, value);
      return this;
    }

    @Override

    public int getLabelsCount() {
      return instance.getLabelMap().size();
    }

    @Override

    public boolean containsLabel(
        String key) {
      // Checks key before reading, matching the message's own null rule.
      key.getClass();
      return instance.getLabelMap().containsKey(key);
    }
    /**
     * Use {@link #getLabelMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getLabels() {
      return getLabelMap();
    }

    @Override

    public java.util.Map<String, String> getLabelMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getLabelMap());
    }

    @Override

    public String getLabelOrDefault(
        String key,
        String defaultValue) {
      key.getClass();
      java.util.Map<String, String> map =
          instance.getLabelMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override

    public String getLabel(String key) {
      key.getClass();
      java.util.Map<String, String> map =
          instance.getLabelMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearLabels() {
      copyOnWrite();
      LabeledType.mutableLabelsOf(instance).clear();
      return this;
    }

    public Builder removeLabel(
        String key) {
      // The null check runs before copyOnWrite, so a null key fails without triggering a copy.
      key.getClass();
      copyOnWrite();
      LabeledType.mutableLabelsOf(instance).remove(key);
      return this;
    }

    public Builder putLabel(
        String key,
        String value) {
      // Both key and value are null-checked, so the map never stores null.
      key.getClass();
      value.getClass();
      copyOnWrite();
      LabeledType.mutableLabelsOf(instance)
          .put(key, value);
      return this;
    }

    public Builder putAllLabels(
        java.util.Map<String, String> values) {
      copyOnWrite();
      // Follows Map.putAll: keys already present get the new values.
      LabeledType.mutableLabelsOf(instance).putAll(values);
      return this;
    }
  }

  public static Builder newBuilderInstance() {
    // The cast holds because NEW_BUILDER in dynamicMethod returns a Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder toBuilder(
      LabeledType value) {
    // The builder is prefilled with the fields of value.
    return (Builder) DEFAULT_INSTANCE.createBuilder(value);
  }

  public static LabeledType defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static MessageParser<LabeledType> parser() {
    // Resolves through dynamicMethod's GET_PARSER case, creating the shared parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static LabeledType parseDelimitedWithRegistry(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws java.io.IOException {
    // Delimited reads expect a varint length prefix before the message bytes.
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
  }

  public static LabeledType parseDelimitedStream(java.io.InputStream input)
    throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LabeledType fromByteString(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LabeledType fromByteStringWithRegistry(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
  }

  public static LabeledType fromBytes(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LabeledType fromBytesWithRegistry(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
  }

  public static LabeledType fromByteBuffer(java.nio.ByteBuffer byteBuffer)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static LabeledType fromByteBufferWithRegistry(
      java.nio.ByteBuffer byteBuffer,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensions);
  }

  public static LabeledType fromStream(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LabeledType fromStreamWithRegistry(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
  }

  public static LabeledType parseFromCodedStream(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensions)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
  }

  public static LabeledType fromCodedStream(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  /**
   * Left null until the first GET_PARSER request sets it under the class lock.
   */
  private static volatile MessageParser<LabeledType> PARSER;
}
