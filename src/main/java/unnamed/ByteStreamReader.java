/*
 * Reads through a StreamProxy, and once a read reports end of stream (-1) it closes itself and
 * replaces the wrapped stream with ClosedStream.INSTANCE, so later reads reach that closed stream
 * instead of the original source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteStreamReader extends StreamProxy {


    public static class Builder extends StreamProxy.Builder<ByteStreamReader, Builder> {
        public Builder() {
            super(0);
        }

        @Override
        public StreamSource getSource() {
            return source;
        }

        @Override
        public ByteStreamReader get() throws IOException {
            return new ByteStreamReader((StreamProxy.Builder) this);
        }
    }

    public static Builder builder(){
        return new Builder();
    }

    public ByteStreamReader(Builder builder) throws IOException {
        super(builder);
    }

    public ByteStreamReader(StreamProxy.Builder builder) throws IOException {
        super(builder);
    }

    @Deprecated
    public ByteStreamReader(InputStream in) {
        super(ClosedStream.of(in));
    }

    @Override
    public void afterRead(int b) throws IOException {
        // Closing happens before super.afterRead, so the end-of-stream value is still passed on
        // after the underlying stream has been closed.
        if(b == -1){
            close();
        }
        super.afterRead(b);
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.in = ClosedStream.INSTANCE;
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
