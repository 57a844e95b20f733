/*
 * Protobuf-lite message holding three string fields, selector (1), description (2) and deprecation
 * description (3), with the usual parse, builder and reflective-dispatch entry points. A shared
 * default instance is registered when the class loads. It serves as the prototype for every parse
 * and builder and as the source of each field's cleared value. Builders mutate their instance only
 * after copyOnWrite and reach the message's private setters through the static ...Of helpers. The
 * protobuf runtime drives construction, parsing and schema lookup through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import runtime.strings.StringDecoder;

public final class SelectorDescription
        extends com.google.protobuf.GeneratedMessageLite<SelectorDescription, SelectorDescription.Builder>
        implements ItemInfoOrBuilder {
    /**
     * Field numbers are the wire tags; changing one makes already serialized data decode into the
     * wrong field or be skipped.
     */
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private String selector_;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    private String description_;
    public static final int DEPRECATION_DESCRIPTION_FIELD_NUMBER = 3;
    private String deprecationDescription_;
    /**
     * Shared prototype that is never reassigned; its field values are what the clear methods
     * restore.
     */
    private static final SelectorDescription DEFAULT_INSTANCE;
    /**
     * Built lazily by dynamicMethod's GET_PARSER branch; volatile so that a parser published by
     * one thread is seen fully by others.
     */
    private static volatile MessageParser<SelectorDescription> PARSER;

    static {
        // Registering the default instance lets the protobuf runtime find it by class; this runs
        // before any parse or builder call can use DEFAULT_INSTANCE.
        SelectorDescription selectorDescription = new SelectorDescription();
        DEFAULT_INSTANCE = selectorDescription;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SelectorDescription.class, selectorDescription);
    }

    public SelectorDescription() {
        // All three fields start from the same decoded string, so a fresh message and the default
        // instance hold equal values.
        String initialValue = StringDecoder.decode("PVCAEy");
        this.selector_ = initialValue;
        this.description_ = initialValue;
        this.deprecationDescription_ = initialValue;
    }

    @Override
    public String getDeprecationDescription() {
        return this.deprecationDescription_;
    }

    public final void setDeprecationDescription(String str) {
        // getClass() acts as a null check: a null argument throws NullPointerException before the
        // field changes.
        str.getClass();
        this.deprecationDescription_ = str;
    }

    public final void clearDeprecationDescription() {
        // Restores the value held by the default instance, which equals the constructor's initial
        // string unless that shared instance was itself changed.
        this.deprecationDescription_ = DEFAULT_INSTANCE.deprecationDescription_;
    }

    @Override
    public ByteString getDeprecationDescriptionBytes() {
        // Encodes the current string as UTF-8 on each call and returns a new ByteString rather
        // than a cached one.
        return ByteString.copyFromUtf8(this.deprecationDescription_);
    }

    public final void setDeprecationDescriptionBytes(ByteString byteString) {
        // Invalid UTF-8 is rejected with an exception before assignment; a null argument already
        // fails inside this check, ahead of the getClass() test.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        byteString.getClass();
        this.deprecationDescription_ = byteString.toString(com.google.protobuf.Internal.UTF_8);
    }

    /**
     * Both this and defaultInstance return the one shared object, so changing it through the
     * public setters would also change what the clear methods restore.
     */
    public static SelectorDescription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SelectorDescription defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    /**
     * Private; Builder reaches it through setDescriptionOf. A null string throws before the field
     * changes.
     */
    private void setDescription(String str) {
        str.getClass();
        this.description_ = str;
    }

    private void clearDescription() {
        this.description_ = DEFAULT_INSTANCE.description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    /**
     * Applies the same UTF-8 validation and null handling as setDeprecationDescriptionBytes to
     * description_.
     */
    private void setDescriptionBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        byteString.getClass();
        this.description_ = byteString.toString(com.google.protobuf.Internal.UTF_8);
    }

    @Override
    public String getSelector() {
        return this.selector_;
    }

    private void setSelector(String str) {
        str.getClass();
        this.selector_ = str;
    }

    @Override
    public ByteString getSelectorBytes() {
        return ByteString.copyFromUtf8(this.selector_);
    }

    private void setSelectorBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        byteString.getClass();
        this.selector_ = byteString.toString(com.google.protobuf.Internal.UTF_8);
    }

    private void clearSelector() {
        this.selector_ = DEFAULT_INSTANCE.selector_;
    }

    /**
     * The static ...Of helpers give Builder access to the private setters and clears; each
     * forwards directly to the instance method.
     */
    public static void setDescriptionOf(SelectorDescription selectorDescription, String str) {
        selectorDescription.setDescription(str);
    }

    public static void clearDescriptionOf(SelectorDescription selectorDescription) {
        selectorDescription.clearDescription();
    }

    public static void clearDeprecationDescriptionOf(SelectorDescription selectorDescription) {
        selectorDescription.clearDeprecationDescription();
    }

    public static void setDeprecationDescriptionBytesOf(SelectorDescription selectorDescription, ByteString byteString) {
        selectorDescription.setDeprecationDescriptionBytes(byteString);
    }

    public static void setSelectorBytesOf(SelectorDescription selectorDescription, ByteString byteString) {
        selectorDescription.setSelectorBytes(byteString);
    }

    public static void setSelectorOf(SelectorDescription selectorDescription, String str) {
        selectorDescription.setSelector(str);
    }

    public static void clearSelectorOf(SelectorDescription selectorDescription) {
        selectorDescription.clearSelector();
    }

    public static void setDescriptionBytesOf(SelectorDescription selectorDescription, ByteString byteString) {
        selectorDescription.setDescriptionBytes(byteString);
    }

    public static void setDeprecationDescriptionOf(SelectorDescription selectorDescription, String str) {
        selectorDescription.setDeprecationDescription(str);
    }

    /**
     * Every parseFrom overload parses with DEFAULT_INSTANCE as prototype; the overloads differ
     * only in input source and in whether an ExtensionRegistryLite is supplied for extensions.
     */
    public static SelectorDescription parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SelectorDescription parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static SelectorDescription parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SelectorDescription parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static SelectorDescription parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SelectorDescription parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    public static SelectorDescription parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SelectorDescription parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    /**
     * Reads a varint length prefix before the message bytes, so several messages written in
     * delimited form can be read one after another from one stream.
     */
    public static SelectorDescription parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SelectorDescription parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static SelectorDescription parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectorDescription parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    /**
     * Starts a builder whose instance begins with the default field values.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts a builder preloaded with the given message's field values; the given message itself
     * is not modified.
     */
    public static Builder newBuilder(SelectorDescription selectorDescription) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(selectorDescription);
    }

    /**
     * Returns the lazily created parser from dynamicMethod's GET_PARSER branch.
     */
    public static MessageParser<SelectorDescription> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                                      Object obj, Object obj2) {
        // The protobuf runtime calls this for construction, schema info, the default instance and
        // the parser; any other method constant throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SelectorDescription();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names for the schema; their order must match the layout encoded in the
                // info string passed alongside.
                Object[] objects = new Object[]{StringDecoder.decode("PVCAEN"), StringDecoder.decode("PVCAEp"), StringDecoder.decode("PVCAE0")};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        StringDecoder.decode("PVCAE6"),
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips synchronization once PARSER
                // exists, and the second read inside the lock stops two racing threads from each
                // creating a parser.
                MessageParser<SelectorDescription> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SelectorDescription.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, since 1 is returned regardless of
                // field contents.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized; the value to store is ignored.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends com.google.protobuf.GeneratedMessageLite.Builder<SelectorDescription, SelectorDescription.Builder>
            implements ItemInfoOrBuilder {
        /**
         * Passes the default instance to the base Builder, which uses it as the prototype for the
         * message being built.
         */
        public Builder() {
            super(SelectorDescription.defaultInstance());
        }

        @Override
        public String getDeprecationDescription() {
            // Getters read the builder's current instance directly, without copying.
            return instance.getDeprecationDescription();
        }

        @Override
        public ByteString getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        @Override
        public String getDescription() {
            return instance.getDescription();
        }

        @Override
        public String getSelector() {
            return instance.getSelector();
        }

        @Override
        public ByteString getSelectorBytes() {
            return instance.getSelectorBytes();
        }

        @Override
        public ByteString getDeprecationDescriptionBytes() {
            return instance.getDeprecationDescriptionBytes();
        }

        public Builder clearDeprecationDescription() {
            // copyOnWrite must come before every mutation: it gives the builder its own instance
            // when the current one was already returned from build, so built messages stay
            // unchanged.
            copyOnWrite();
            SelectorDescription.clearDeprecationDescriptionOf(instance);
            return this;
        }

        public Builder clearDescription() {
            copyOnWrite();
            SelectorDescription.clearDescriptionOf(instance);
            return this;
        }

        public Builder clearSelector() {
            copyOnWrite();
            SelectorDescription.clearSelectorOf(instance);
            return this;
        }

        public Builder setDeprecationDescription(String str) {
            copyOnWrite();
            // Passing null throws NullPointerException inside the message setter, leaving the
            // field as it was.
            SelectorDescription.setDeprecationDescriptionOf(instance, str);
            return this;
        }

        public Builder setDeprecationDescriptionBytes(ByteString byteString) {
            copyOnWrite();
            SelectorDescription.setDeprecationDescriptionBytesOf(instance,
                    byteString);
            return this;
        }

        public Builder setDescription(String str) {
            copyOnWrite();
            SelectorDescription.setDescriptionOf(instance,
                    str);
            return this;
        }

        public Builder setDescriptionBytes(ByteString byteString) {
            copyOnWrite();
            SelectorDescription.setDescriptionBytesOf(instance,
                    byteString);
            return this;
        }

        public Builder setSelector(String str) {
            copyOnWrite();
            SelectorDescription.setSelectorOf(instance,
                    str);
            return this;
        }

        public Builder setSelectorBytes(ByteString byteString) {
            // Invalid UTF-8 throws inside the message setter; since copyOnWrite has already run,
            // the builder's instance may have been copied even though no field changed.
            copyOnWrite();
            SelectorDescription.setSelectorBytesOf(instance,
                    byteString);
            return this;
        }
    }
}
