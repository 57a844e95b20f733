/*
 * Per-type operations on messages: equality, hashing, merging, sizing, writing, parsing from a
 * byte range, creating and freezing instances.
 */
package unnamed;

import java.io.IOException;

public interface MessageCodec<T> {
  void makeImmutable(T message);

  boolean isEqual(T message, T other);

  void mergeInto(T message, T other);

  int getSerializedSize(T message);

  int hashCodeOf(T message);

  void writeTo(T message, FieldWriter writer) throws IOException;

  void mergeFrom(T message, byte[] data, int position, int limit, ParseRegisters buffer) throws IOException;

  T newInstance();

  boolean isInitialized(T message);
}
