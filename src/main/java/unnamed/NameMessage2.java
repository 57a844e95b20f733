/*
 * Protocol Buffers lite message with a single string field, name, at field number 1. A static
 * block creates and registers the shared default instance. Every parse method, parser() and
 * newBuilder use that instance as their prototype. dynamicMethod is the switch the protobuf
 * runtime calls for new instances, builders, schema info and the lazily made parser. The private
 * setters are reached through public static access methods, which the nested Builder calls after
 * copyOnWrite.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import crypto.strings.StringDecoder;

public final class NameMessage2 extends com.google.protobuf.GeneratedMessageLite<NameMessage2, NameMessage2.Builder> implements NameMessageOrBuilder {
    private static final NameMessage2 DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile ProtoParser<NameMessage2> PARSER;
    /**
     * Starts from decoded text; clearName restores the default instance's value, not this literal.
     */
    private String name_ = StringDecoder.decode("PVCfB8");

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke its, Object arg1, Object arg2) {
        // Each case answers one request from the protobuf runtime, and an unknown request throws
        // UnsupportedOperationException.
        switch(its) {
            case NEW_MUTABLE_INSTANCE:
                return new NameMessage2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arr = new Object[]{StringDecoder.decode("PVCfBe")};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("PVCfBn"), arr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. The volatile PARSER is read once without the lock, then
                // checked again inside it, so concurrent first callers create only one parser.
                ProtoParser parser = NameMessage2.PARSER;
                if(parser == null) {
                    synchronized(NameMessage2.class) {
                        parser = NameMessage2.PARSER;
                        if(parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(NameMessage2.DEFAULT_INSTANCE);
                            NameMessage2.PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The byte 1 stands for initialized, so this message always passes the
                // initialization check, and the SET case below has nothing to store.
                return Byte.valueOf(((byte)1));
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static NameMessage2 getDefaultInstance() {
        return NameMessage2.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same instance as getDefaultInstance; the Builder constructor uses this one.
     */
    public static NameMessage2 getDefaultInstance2() {
        return NameMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public ByteString getNameBytes() {
        // Encodes name_ to UTF-8 on every call, because no byte form is cached.
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    private void clearName() {
        // Copies the default instance's value, so a cleared name matches a freshly made message.
        this.name_ = NameMessage2.DEFAULT_INSTANCE.name_;
    }

    private void setName(String value) {
        // getClass() on null throws a NullPointerException, so a null name is rejected before
        // assignment.
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        // Bytes that are not valid UTF-8 are rejected here, before name_ is touched.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toString(com.google.protobuf.Internal.UTF_8);
    }

    public static Builder newBuilder() {
        return (Builder)NameMessage2.DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NameMessage2 origin) {
        // The builder starts as a copy of origin's fields, and origin itself is not changed.
        return (Builder)NameMessage2.DEFAULT_INSTANCE.createBuilder(origin);
    }

    public static NameMessage2 parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes as one message, so
        // several messages can share one stream.
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(NameMessage2.DEFAULT_INSTANCE, input);
    }

    public static NameMessage2 parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(NameMessage2.DEFAULT_INSTANCE, input, extRegistry);
    }

    public static NameMessage2 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype for the
        // result. Malformed input raises InvalidProtocolBufferException, which is an IOException
        // for the stream variants.
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, input);
    }

    public static NameMessage2 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, input, extRegistry);
    }

    public static NameMessage2 parseFrom(InputStream input) throws IOException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, input);
    }

    public static NameMessage2 parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, input, extRegistry);
    }

    public static NameMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data);
    }

    public static NameMessage2 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data, extRegistry);
    }

    public static NameMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data);
    }

    public static NameMessage2 parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data, extRegistry);
    }

    public static NameMessage2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data);
    }

    public static NameMessage2 parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return (NameMessage2)com.google.protobuf.GeneratedMessageLite.parseFrom(NameMessage2.DEFAULT_INSTANCE, data, extRegistry);
    }

    public static ProtoParser<NameMessage2> parser() {
        // Returns the same lazily created parser as the GET_PARSER case.
        return NameMessage2.DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // This must run before any parse or builder call, because all of them read
        // DEFAULT_INSTANCE; registering it lets the runtime find it by class.
        NameMessage2 obj0 = new NameMessage2();
        DEFAULT_INSTANCE = obj0;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NameMessage2.class, obj0);
    }

    /**
     * Static bridges from Builder to the private mutators; they change the given message in place.
     */
    public static void accessClearName(NameMessage2 message) {
        message.clearName();
    }

    public static void accessSetName(NameMessage2 message, String value) {
        message.setName(value);
    }

    public static void accessSetNameBytes(NameMessage2 message, ByteString value) {
        message.setNameBytes(value);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NameMessage2, NameMessage2.Builder> implements NameMessageOrBuilder {
        public Builder() {
            // The builder begins from the shared default instance, and copyOnWrite gives it its
            // own copy before the first change.
            super(NameMessage2.getDefaultInstance2());
        }

        public NameMessage2.Builder clearName() {
            // copyOnWrite comes first, so a message already returned by build is not altered by
            // later setter calls.
            copyOnWrite();
            NameMessage2.accessClearName(instance);
            return this;
        }

        public NameMessage2.Builder setName(String value) {
            copyOnWrite();
            NameMessage2.accessSetName(instance, value);
            return this;
        }

        public NameMessage2.Builder setNameBytes(ByteString value) {
            copyOnWrite();
            NameMessage2.accessSetNameBytes(instance, value);
            return this;
        }

        @Override
        public String getName() {
            // Reads the builder's working copy, so the result reflects the setters called so far.
            return instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }
    }
}
