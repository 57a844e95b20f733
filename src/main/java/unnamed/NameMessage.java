/*
 * Defines a protobuf-lite message with a single string field, name, at field number 1, along with
 * its Builder. A shared default instance anchors everything: each parseFrom and parseDelimitedFrom
 * overload parses against it, newBuilder starts from it, and the static block registers it with
 * GeneratedMessageLite. The runtime calls dynamicMethod to create instances and builders, to
 * obtain the message layout and the parser, and to query initialization. Changes reach the private
 * setters only through the static bridge methods, and the Builder calls those after copyOnWrite.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import crypto.strings.StringDecoder;

public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessage.Builder> implements NameMessageOrBuilder {
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Created before the static block registers it; clearName uses its name value as the reset
    * value.
    */
   private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
   private String name_ = StringDecoder.decode("PVCON3");
   /**
    * Volatile, so that a parser published under the lock in dynamicMethod is seen fully built by
    * other threads.
    */
   private static volatile MessageParser<NameMessage> PARSER;

   public static NameMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NameMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Static bridges expose the private setters to the Builder, and each Builder mutator calls one
    * only after copyOnWrite.
    */
   public static void setName2(NameMessage instance, String value) {
      instance.setName(value);
   }

   private void setName(String value) {
      // getClass() throws NullPointerException on a null value before the assignment, so name_
      // keeps its old value in that case.
      value.getClass();
      this.name_ = value;
   }

   public static void clearName2(NameMessage instance) {
      instance.clearName();
   }

   private void clearName() {
      // Resets the field to whatever the default instance holds rather than to an empty string.
      this.name_ = getDefaultInstance().getName();
   }

   public static void setNameBytes2(NameMessage instance, ByteString value) {
      instance.setNameBytes(value);
   }

   private void setNameBytes(ByteString value) {
      // Throws IllegalArgumentException when the bytes are not valid UTF-8, leaving name_
      // unchanged; otherwise the bytes are decoded and stored as a String.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   /**
    * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the type to build and throws
    * InvalidProtocolBufferException on malformed input; the stream forms can also throw
    * IOException.
    */
   public static NameMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NameMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NameMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NameMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NameMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NameMessage parseFrom(
     byte[] data, ExtensionRegistryLite extensionRegistry
   ) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NameMessage parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NameMessage parseFrom(
     InputStream input, ExtensionRegistryLite extensionRegistry
   ) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes, so several messages can follow one
    * another in one stream; it returns null if the stream is already at its end.
    */
   public static NameMessage parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NameMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NameMessage parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NameMessage parseFrom(
     CodedInputStream input, ExtensionRegistryLite extensionRegistry
   ) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Each new builder starts from the default instance, or, in the overload below, from the given
    * prototype's field values.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(NameMessage prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static MessageParser<NameMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      // Dispatches the runtime's requests; any request not listed here throws
      // UnsupportedOperationException.
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new NameMessage();
         case NEW_BUILDER:
            return new Builder();
         // The decoded info string and object array together describe the field layout that the
         // runtime uses to parse and serialize, so they must stay consistent with the name_ field.
         case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{StringDecoder.decode("PVCON1")};
            String info = StringDecoder.decode("PVCONU");
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Reads the volatile field once; on a miss, the synchronized block checks again, so
            // concurrent first calls still end up sharing one parser.
            MessageParser<NameMessage> parser = PARSER;
            if (parser == null) {
               // create the shared parser once, checking again under the lock
               MessageParser localParser;
               synchronized (NameMessage.class) {
                  localParser = PARSER;
                  if (localParser == null) {
                     localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = localParser;
                  }
               }
               return localParser;
            }
            return parser;
         }
         // The message has no required fields, so it always reports itself initialized, and the
         // set request has nothing to store.
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final String getName() {
      return this.name_;
   }

   @Override
   public final ByteString getNameBytes() {
      // Encodes name_ to UTF-8 anew on every call; the bytes are not cached.
      return ByteString.copyFromUtf8(this.name_);
   }

   static {
      // Runs when the class loads, so the runtime can find the default instance by class.
      GeneratedMessageLite.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
   }

   /**
    * Calling copyOnWrite before each change keeps a message already returned by build from
    * changing when the builder is edited afterwards.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<NameMessage, NameMessage.Builder> implements NameMessageOrBuilder {
      public Builder() {
         super(NameMessage.getDefaultInstance());
      }

      @Override
      public final String getName() {
         return this.instance.getName();
      }

      public final Builder setName(String value) {
         this.copyOnWrite();
         NameMessage.setName2(this.instance, value);
         return this;
      }

      public final Builder clearName() {
         this.copyOnWrite();
         NameMessage.clearName2(this.instance);
         return this;
      }

      @Override
      public final ByteString getNameBytes() {
         return this.instance.getNameBytes();
      }

      public final Builder setNameBytes(ByteString value) {
         this.copyOnWrite();
         NameMessage.setNameBytes2(this.instance, value);
         return this;
      }
   }
}
