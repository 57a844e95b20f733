package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

/**
 * A serializable protocol message.
 */
public interface ProtoMessage extends Marker3 {

  /**
   * The serialized size of this message.
   */
  int getSerializedSize();

  /** Serializes into the provided {@code CodedOutputStream}. */
  void writeTo(CodedOutputStream output) throws IOException;

  /** Serializes to {@code byte[]}. */
  byte[] toByteArray();

  /** Returns a new builder for a message of the same type. */
  Builder newBuilderForType();

  /** Returns a builder initialized from this message. */
  Builder toBuilder();

  /** Returns a parser for the message of the same type. */
  MessageParser<? extends ProtoMessage> getParserForType();

  /** Builder for {@code ProtoMessage} type. */
  interface Builder extends Cloneable, Marker3 {
    /**
     * Reads from the given input with the given extensions and merges the result into this builder.
     *
     * @throws IOException if reading fails.
     */
    Builder mergeFromStream(CodedInputReader input, ExtensionLookup extensions) throws IOException;

    /** Builds the final message. */
    ProtoMessage build();
  }
}
