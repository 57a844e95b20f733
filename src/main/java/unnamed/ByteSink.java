/*
 * Abstract byte output offering single-byte, array-range and ByteBuffer writes; each array and
 * buffer write also has a Lazy variant, and subclasses decide how the two differ.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {
   public ByteSink() {
   }

   public abstract void writeByte(byte value) throws IOException;

   public abstract void writeByteArray(byte[] bytes, int offset, int length) throws IOException;

   public abstract void writeByteArrayLazy(byte[] bytes, int offset, int length) throws IOException;

   public abstract void writeByteBuffer(ByteBuffer buffer) throws IOException;

   public abstract void writeByteBufferLazy(ByteBuffer buffer) throws IOException;

   public ByteSink(int unused) {
   }
}
