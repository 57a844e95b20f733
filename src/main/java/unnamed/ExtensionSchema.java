package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Hooks for sizing, writing, reading and clearing a message's extension fields, where T is the
 * extension's field descriptor type.
 */
public abstract class ExtensionSchema<T extends FieldDescriptor2<T>> {
  /** Whether or not the message has extensions. */
  public abstract boolean hasExtensions(MessageLite prototype);

  public abstract FieldSet<T> findExtension(Object message);

  public abstract FieldSet<T> findMutableExtension(Object message);

  public abstract void clearExtension(Object message);

  /** Returns the serialized size of a single extension entry. */
  public abstract int getEntrySerializedSize(Map.Entry<?, ?> extension);

  /** Serializes a single extension entry to the writer. */
  public abstract void serializeExtension(OutputWriter writer, Map.Entry<?, ?> extension) throws IOException;

  /** Parses an extension. */
  public abstract Object parseExtension(
          InputReader reader,
      MessageLite containingTypeDefaultInstance,
      int number);
}
