/*
 * Puts five image sources behind one interface: a parcel file descriptor, an input stream, a byte
 * buffer, a file and a byte array. Each reader decodes a Bitmap and passes its data to Glide
 * helper calls with a list of header parsers to get the image type and orientation. Each reader
 * keeps the parsers and an ObjectStore used as the array pool. Only the input-stream reader does
 * anything in close; the file reader opens and closes a fresh stream on every call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import crypto.strings.StringDecoder;

public interface ImageReader {
    /**
     * BitmapFactory returns null when the data cannot be decoded, or when the options ask only for
     * bounds.
     */
    @MaybeNull

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /**
     * Only InputStreamImageReader does work here; every other implementation leaves it empty.
     */
    void close();

    /**
     * Every call goes through the ParcelFileDescriptorRewinder built from the descriptor, not
     * through the raw descriptor.
     */
    @MinApi(21)
    final class ParcelFileDescriptorImageReader implements ImageReader {
        public final ObjectStore arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
            // One message string serves both null checks, so a failure does not say which argument
            // was null.
            String message = StringDecoder.decode("PVCnw1");
            ArgumentChecks.checkNotNull(arrayPool, message);
            this.arrayPool = arrayPool;
            ArgumentChecks.checkNotNull(parsers, message);
            this.parsers = parsers;
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @MaybeNull
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes straight from the file descriptor that the rewinder returns, with a null
            // padding rectangle.
            return BitmapFactory.decodeFileDescriptor(rewinder.d().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return com.bumptech.glide.load.a.e(parsers, rewinder, arrayPool);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return com.bumptech.glide.load.a.a(parsers, rewinder, arrayPool);
        }

        /**
         * The descriptor is left open here.
         */
        @Override
        public void close() {
            // Do nothing.
        }
    }

    /**
     * The stream is wrapped once, with the array pool, and every method reads through that
     * wrapper.
     */
    final class InputStreamImageReader implements ImageReader {
        public final ObjectStore arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final com.bumptech.glide.load.data.c wrappedStream;

        public InputStreamImageReader(InputStream stream, List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
            String message = StringDecoder.decode("PVC3zH");
            ArgumentChecks.checkNotNull(arrayPool, message);
            this.arrayPool = arrayPool;
            ArgumentChecks.checkNotNull(parsers, message);
            this.parsers = parsers;
            wrappedStream = new com.bumptech.glide.load.data.c(stream, arrayPool);
        }

        @MaybeNull
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(wrappedStream.a(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return com.bumptech.glide.load.a.f(parsers, wrappedStream.a(), arrayPool);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return com.bumptech.glide.load.a.b(parsers, wrappedStream.a(), arrayPool);
        }

        @Override
        public void close() {
            wrappedStream.c();
        }
    }

    /**
     * Keeps the caller's buffer as given and passes it through ByteBufferUtils.rewind before each
     * read.
     */
    final class ByteBufferImageReader implements ImageReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ObjectStore arrayPool;

        public ByteBufferImageReader(ByteBuffer buffer, List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
            this.buffer = buffer;
            this.parsers = parsers;
            this.arrayPool = arrayPool;
        }

        @MaybeNull
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Decodes from a new stream that openStream builds on each call.
            return BitmapFactory.decodeStream(openStream(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Unlike getImageOrientation, the type lookup is not given the array pool.
            return com.bumptech.glide.load.a.g(parsers, ByteBufferUtils.rewind(buffer));
        }

        @Override
        public int getImageOrientation() throws IOException {
            return com.bumptech.glide.load.a.c(parsers, ByteBufferUtils.rewind(buffer), arrayPool);
        }

        @Override
        public void close() {
            // Do nothing.
        }

        /**
         * Builds a new ByteBufferInputStream over the buffer that ByteBufferUtils.rewind returns,
         * each time it is called.
         */
        public final InputStream openStream() {
            return new ByteBufferUtils.ByteBufferInputStream(ByteBufferUtils.rewind(buffer));
        }
    }

    /**
     * Opens the file anew for each call and closes it before returning, so no handle is held
     * between calls.
     */
    final class FileImageReader implements ImageReader {
        public final File file;
        public final List<ImageHeaderParser> parsers;
        public final ObjectStore arrayPool;

        public FileImageReader(File file, List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
            this.file = file;
            this.parsers = parsers;
            this.arrayPool = arrayPool;
        }

        @MaybeNull
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws FileNotFoundException {
            Bitmap result = null;
            BufferedStream is = null;
            // If the file is missing, the FileInputStream constructor throws before is is
            // assigned, so the finally block sees null and skips the close.
            try {
                is = new BufferedStream(new FileInputStream(file), arrayPool);
                result = BitmapFactory.decodeStream(is, null, options);
            } finally {
                if (is != null) {
                    try {
                        // An error while closing is swallowed so it cannot replace the decoded
                        // result or an exception already in flight.
                        is.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return result;
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ImageHeaderParser.ImageType type;
            BufferedStream is = null;
            try {
                is = new BufferedStream(new FileInputStream(file), arrayPool);
                // The parsers read from the buffered file stream, which shares the array pool.
                type = com.bumptech.glide.load.a.f(parsers, is, arrayPool);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return type;
        }

        @Override
        public int getImageOrientation() throws IOException {
            int orientation;
            BufferedStream is = null;
            try {
                is = new BufferedStream(new FileInputStream(file), arrayPool);
                orientation = com.bumptech.glide.load.a.b(parsers, is, arrayPool);
            } finally {
                // Same open, read and close pattern as getImageType, so the orientation pass reads
                // the file again from its start.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return orientation;
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }

    /**
     * Keeps the caller's array as given; each call reads it from offset 0.
     */
    final class ByteArrayImageReader implements ImageReader {
        public final byte[] bytes;
        public final List<ImageHeaderParser> parsers;
        public final ObjectStore arrayPool;

        public ByteArrayImageReader(byte[] bytes, List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
            this.bytes = bytes;
            this.parsers = parsers;
            this.arrayPool = arrayPool;
        }

        @MaybeNull
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Decodes the whole array, from offset 0 for bytes.length bytes.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // ByteBuffer.wrap gives a new view of the same array at position 0, so each call
            // starts at the beginning without copying.
            return com.bumptech.glide.load.a.g(parsers, ByteBuffer.wrap(bytes));
        }

        @Override
        public int getImageOrientation() throws IOException {
            return com.bumptech.glide.load.a.c(parsers, ByteBuffer.wrap(bytes), arrayPool);
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }
}
