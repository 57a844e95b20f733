package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link InputStream InputStreams}.
 */
public class InputStreamBitmapDecoder implements MS4<InputStream, Bitmap> {

  public final Pd1 decoder;
  public final hv byteArrayPool;

  public InputStreamBitmapDecoder(Pd1 decoder, hv byteArrayPool) {
    this.decoder = decoder;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean b(@AV3 InputStream source, @AV3 P64 options) throws IOException {
    return encodeStream(source, options);
  }

  @Override
  public ES4<Bitmap> a(
      @AV3 InputStream source,
      int requestedWidth,
      int requestedHeight,
      @AV3 P64 options
  ) throws IOException {
    final gM4 bufferedStream;
    final boolean ownsBufferedStream;

    // An incoming gM4 is used as is and left for the caller to release. Only a wrapper created
    // here is released below.
    if (source instanceof gM4) {
      bufferedStream = (gM4) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new gM4(source, byteArrayPool);
      ownsBufferedStream = true;
    }

    mD1 exceptionStream = mD1.c(bufferedStream);
    Ap3 imageReader = new Ap3(exceptionStream);
    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);

    // The finally block releases the streams whether decoding returns or throws.
    try {
      return decoder.g(imageReader, requestedWidth, requestedHeight, options, callbacks);
    } finally {
      exceptionStream.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  /**
   * Always true, so b accepts every InputStream.
   */
  public boolean encodeStream(@AV3 InputStream source, @AV3 P64 options) {
    return true;
  }

  public static class DecodeCallbacks implements Pd1.b {

    public final gM4 stream;
    public final mD1 exceptionHolder;

    public DecodeCallbacks(gM4 stream, mD1 exceptionHolder) {
      this.stream = stream;
      this.exceptionHolder = exceptionHolder;
    }

    @Override
    public void a() {
      stream.b();
    }

    @Override
    public void b(RN bitmapPool, Bitmap incomingBitmap)
        throws IOException {
      IOException e = exceptionHolder.N;

      // A null value lets decoding continue.
      if (e != null) {
        // Return the bitmap to the pool before rethrowing the stream's read failure.
        if (incomingBitmap != null) {
          bitmapPool.e(incomingBitmap);
        }

        throw e;
      }
    }
  }
}
