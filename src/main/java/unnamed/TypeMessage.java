/*
 * Implements a protobuf lite message with two string fields, type as field 1 and childType as
 * field 2, together with its Builder. Each Builder setter calls copyOnWrite and then a public
 * static helper that forwards to the message's own mutator. Builder creation and every parse
 * method start from DEFAULT_INSTANCE, and the protobuf runtime reaches field layout, parser and
 * new instances through dynamicMethod. Field values are stored as Java strings and encoded to
 * UTF-8 only when a bytes getter is called.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import crypto.strings.StringDecoder;

public final class TypeMessage extends com.google.protobuf.GeneratedMessageLite<TypeMessage, TypeMessage.Builder>
		implements TypeMessageOrBuilder {
	/**
	 * Created before the static block below registers it, so it must stay declared above that
	 * block; the same object serves as the template for builders, parsers and the clear methods.
	 */
	private static final TypeMessage DEFAULT_INSTANCE = new TypeMessage();
	public static final int TYPE_FIELD_NUMBER = 1;
	public static final int CHILD_TYPE_FIELD_NUMBER = 2;
	/**
	 * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
	 * to other threads.
	 */
	private static volatile ProtoParser<TypeMessage> PARSER;

	/**
	 * Both fields start from the same decoded default; the clear methods copy the default
	 * instance's value back rather than decoding again.
	 */
	private String type_ = StringDecoder.decode("PVCYYp");
	private String childType_ = StringDecoder.decode("PVCYYp");

	static {
		// Registers the default instance so the protobuf runtime can look it up by class.
		com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TypeMessage.class, DEFAULT_INSTANCE);
	}

	private void clearType() {
		type_ = DEFAULT_INSTANCE.type_;
	}

	private void setType(String value) {
		// getClass forces a NullPointerException on null, so null never replaces the field.
		value.getClass();
		type_ = value;
	}

	private void setTypeBytes(ByteString value) {
		// Byte strings that are not valid UTF-8 are rejected with IllegalArgumentException before
		// the field changes; otherwise the bytes are decoded, so the bytes 0x68 0x69 set the field
		// to hi.
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		value.getClass();
		type_ = value.toString(com.google.protobuf.Internal.UTF_8);
	}

	public final void clearChildType() {
		childType_ = DEFAULT_INSTANCE.childType_;
	}

	public final void setChildType(String value) {
		value.getClass();
		childType_ = value;
	}

	public final void setChildTypeBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		value.getClass();
		childType_ = value.toString(com.google.protobuf.Internal.UTF_8);
	}

	/**
	 * Builder for a TypeMessage.
	 */
	public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TypeMessage, Builder>
			implements TypeMessageOrBuilder {
		/**
		 * Starts from the default instance; each setter calls copyOnWrite first so that its change
		 * never reaches a message already returned by build.
		 */
		public Builder() {
			super(TypeMessage.defaultInstance());
		}

		public Builder clearChildType() {
			copyOnWrite();
			TypeMessage.clearChildType(instance);
			return this;
		}

		public Builder clearType() {
			copyOnWrite();
			TypeMessage.clearType(instance);
			return this;
		}

		public Builder setChildType(String value) {
			copyOnWrite();
			TypeMessage.setChildType(instance, value);
			return this;
		}

		public Builder setChildTypeBytes(ByteString value) {
			copyOnWrite();
			TypeMessage.setChildTypeBytes(instance, value);
			return this;
		}

		public Builder setType(String value) {
			copyOnWrite();
			TypeMessage.setType(instance, value);
			return this;
		}

		public Builder setTypeBytes(ByteString value) {
			copyOnWrite();
			TypeMessage.setTypeBytes(instance, value);
			return this;
		}

		@Override
		public ByteString getChildTypeBytes() {
			return instance.getChildTypeBytes();
		}

		@Override
		public String getType() {
			return instance.getType();
		}

		@Override
		public String getChildType() {
			return instance.getChildType();
		}

		@Override
		public ByteString getTypeBytes() {
			return instance.getTypeBytes();
		}
	}

	/**
	 * Returns a builder for a TypeMessage.
	 */
	public static TypeMessage.Builder newBuilder() {
		// Goes through createBuilder, which obtains the Builder from dynamicMethod's NEW_BUILDER
		// case.
		return (TypeMessage.Builder) DEFAULT_INSTANCE.createBuilder();
	}

	/**
	 * The returned Builder begins with the prototype's field values merged in.
	 */
	public static TypeMessage.Builder builderFrom(TypeMessage prototype) {
		return (TypeMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	@Override
	public String getType() {
		return type_;
	}

	@Override
	public ByteString getTypeBytes() {
		// Encodes a new ByteString on every call, so each call copies the string.
		return ByteString.copyFromUtf8(type_);
	}

	public static void clearType(TypeMessage message) {
		message.clearType();
	}

	public static void setType(TypeMessage message, String value) {
		message.setType(value);
	}

	public static void setTypeBytes(TypeMessage message, ByteString value) {
		message.setTypeBytes(value);
	}

	/**
	 * Returns the default instance.
	 */
	public static TypeMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String getChildType() {
		return childType_;
	}

	@Override
	public ByteString getChildTypeBytes() {
		return ByteString.copyFromUtf8(childType_);
	}

	public static void clearChildType(TypeMessage message) {
		message.clearChildType();
	}

	public static void setChildType(TypeMessage message, String value) {
		message.setChildType(value);
	}

	public static void setChildTypeBytes(TypeMessage message, ByteString value) {
		message.setChildTypeBytes(value);
	}

	/**
	 * Returns the default instance.
	 */
	public static TypeMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reads a varint length prefix and then that many bytes; returns null if the stream is already
	 * at its end.
	 */
	public static TypeMessage parseDelimitedStream(InputStream stream) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
	}

	public static TypeMessage parseDelimited(InputStream stream, com.google.protobuf.ExtensionRegistryLite registry)
			throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
	}

	public static TypeMessage parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static TypeMessage parseFromBufferWithRegistry(ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
	}

	public static TypeMessage parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static TypeMessage parseFromByteStringWithRegistry(ByteString data,
			com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
	}

	public static TypeMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static TypeMessage parseFromBytesWithRegistry(byte[] data,
			com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
	}

	public static TypeMessage parseFromCodedStream(com.google.protobuf.CodedInputStream input) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static TypeMessage parseFromStream(InputStream input) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static TypeMessage parseFromStreamWithRegistry(InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static TypeMessage parseFromReader(com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
	}

	/**
	 * Returns the parser.
	 */
	public static ProtoParser<TypeMessage> parser() {
		// Goes through dynamicMethod's GET_PARSER case, so it returns the same lazily created
		// PARSER.
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new TypeMessage();
		case NEW_BUILDER:
			return new TypeMessage.Builder();
		// Gives the runtime the encoded layout string and the field-name objects it uses to read
		// and write the two fields.
		case BUILD_MESSAGE_INFO:
			Object[] objects = new Object[] { StringDecoder.decode("PVCYY0"), StringDecoder.decode("PVCYY6") };
			String info = StringDecoder.decode("PVCYYr");
			return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// Double-checked locking: the first read skips the lock once a parser exists, and the
			// second read inside the lock keeps two threads from both creating one.
			ProtoParser<TypeMessage> parser = PARSER;
			if (parser == null) {
				synchronized (TypeMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		case GET_MEMOIZED_IS_INITIALIZED:
			// Reports 1, meaning initialized, without examining any field; the SET case below
			// stores nothing.
			return (byte) 1;
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		}
		// Any MethodToInvoke value not handled above ends here.
		throw new UnsupportedOperationException();
	}
}
