/*
 * Cursor over vector elements in a ByteBuffer: wrapBuffer aims it at an offset, count and buffer,
 * and copyInto attaches a StructEntry at one element's position.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferCursor extends VectorBase {

    public ByteBufferCursor() {
        super(0);
    }

    public ByteBufferCursor wrapBuffer(int offset, int count, ByteBuffer data) {
        this.assign(offset, count, data);
        return this;
    }

    public StructEntry copyInto(StructEntry destination, int destinationOffset) {
        StructEntry.attach(destination, this.elementOffset(destinationOffset), this.buffer);
        return destination;
    }

}
