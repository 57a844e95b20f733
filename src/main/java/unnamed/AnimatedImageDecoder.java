/*
 * Decodes animated WebP images, and animated AVIF on SDK 31 and later, from a ByteBuffer or an
 * InputStream into AnimatedImageDrawable resources through the platform ImageDecoder. One
 * AnimatedImageDecoder holds the header parsers and the array pool, and each factory method wraps
 * a new one in ByteBufferDecoder or StreamDecoder. In handles, those wrappers classify the header
 * with ImageHeaderParserUtils. In decode, they turn their input into an ImageDecoder.Source for
 * decodeSource. Only animated results are returned; any other drawable becomes an IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import strings.crypto.StringDecoder;

@RequiresSdk(28)
public final class AnimatedImageDecoder {
   /**
    * Header parsers that ImageHeaderParserUtils.getType tries in order to classify the image; both
    * the buffer check and the stream check use them.
    */
   public final List<ImageHeaderParser> parsers;
   /**
    * Passed only to the stream form of getType; the buffer check does not use it.
    */
   public final ObjectStore arrayPool;

   public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
      this.parsers = parsers;
      this.arrayPool = arrayPool;
   }

   /**
    * Each factory call builds its own AnimatedImageDecoder around the given parsers and pool, so
    * decoders from separate calls share no instance.
    */
   public static SourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
      AnimatedImageDecoder decoder = new AnimatedImageDecoder(parsers, arrayPool);
      return new AnimatedImageDecoder.ByteBufferDecoder(decoder);
   }

   public static SourceDecoder<InputStream, Drawable> createStreamDecoder(List<ImageHeaderParser> parsers, ObjectStore arrayPool) {
      AnimatedImageDecoder decoder = new AnimatedImageDecoder(parsers, arrayPool);
      return new AnimatedImageDecoder.StreamDecoder(decoder);
   }

   public DecodedResource<Drawable> decodeSource(@NonNull ImageDecoder.Source source, int width, int height, @NonNull DecodeOptions options) throws IOException {
      // Width, height and options go to the listener that ImageDecoder calls once it has read the
      // image header.
      HeaderDecodedListener listener = new HeaderDecodedListener(width, height, options);
      Drawable drawable = ImageDecoder.decodeDrawable(source, listener);
      // ImageDecoder returns an AnimatedImageDrawable for animated content, and a still image
      // yields another Drawable type, which is rejected below.
      if (drawable instanceof AnimatedImageDrawable) {
         AnimatedImageDrawable animated = (AnimatedImageDrawable)drawable;
         return new AnimatedImageDecoder.AnimatedDrawableResource(animated);
      } else {
         // The message is a decoded prefix followed by the drawable's toString, so it shows which
         // kind of Drawable came back.
         String prefix = StringDecoder.decode("PVCiv");
         StringBuilder message = new StringBuilder(prefix);
         throw new IOException(message.append(drawable).toString());
      }
   }

   public boolean isAnimatedStream(InputStream stream) throws IOException {
      List<ImageHeaderParser> headerParsers = this.parsers;
      ObjectStore pool = this.arrayPool;
      ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(headerParsers, stream, pool);
      return this.isAnimatedType(type);
   }

   public boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
      List<ImageHeaderParser> headerParsers = this.parsers;
      ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(headerParsers, buffer);
      return this.isAnimatedType(type);
   }

   public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
      // Starts true and is cleared unless the type is ANIMATED_WEBP, or ANIMATED_AVIF on SDK 31 or
      // newer. For example, ANIMATED_AVIF on SDK 30 passes the sdk < 31 test and gives false, the
      // same type on SDK 31 gives true, and any other type gives false.
      boolean animated = true;
      if (type != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk < 31 || type != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
            animated = false;
         }
      }

      return animated;
   }

   public static final class AnimatedDrawableResource implements DecodedResource {
      public static final int ANIMATED_SIZE_FACTOR = 2;
      public final AnimatedImageDrawable drawable;

      public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
         this.drawable = drawable;
      }

      @Override
      public void stopAnimation() {
         // Stops playback, then drops every registered animation callback so the drawable no
         // longer holds the listeners that were attached while it was shown.
         this.drawable.stop();
         this.drawable.clearAnimationCallbacks();
      }

      @Override
      @NonNull
      public Class<Drawable> getResourceClass() {
         return Drawable.class;
      }

      @NonNull
      public AnimatedImageDrawable getDrawable() {
         return this.drawable;
      }

      // Estimated as twice the size of one ARGB_8888 frame.
      @Override
      public int getSize() {
         int width = this.drawable.getIntrinsicWidth();
         int height = this.drawable.getIntrinsicHeight();
         // For a 100 by 50 drawable this gives 5000 pixels, times 4 bytes for ARGB_8888, times 2,
         // for 40000 bytes.
         int pixels = width * height;
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         int bytesPerPixel = BitmapSizes.getBytesPerPixel(config);
         return pixels * bytesPerPixel * 2;
      }

      @NonNull
      @Override
      public Object get() {
         // Returns the same drawable on every call, so all callers share one animation state.
         return this.getDrawable();
      }
   }

   public static final class ByteBufferDecoder implements SourceDecoder {
      public final AnimatedImageDecoder decoder;

      public ByteBufferDecoder(AnimatedImageDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public DecodedResource decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) throws IOException {
         // The cast expects a ByteBuffer, and any other source type fails with ClassCastException.
         return this.decodeBuffer((ByteBuffer)source, width, height, options);
      }

      @Override
      public boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
         ByteBuffer buffer = (ByteBuffer)source;
         return this.decoder.isAnimatedBuffer(buffer);
      }

      public DecodedResource<Drawable> decodeBuffer(@NonNull ByteBuffer buffer, int width, int height, @NonNull DecodeOptions options) throws IOException {
         ImageDecoder.Source source = ImageDecoder.createSource(buffer);
         AnimatedImageDecoder decoder = this.decoder;
         return decoder.decodeSource(source, width, height, options);
      }

      public boolean handlesBuffer(@NonNull ByteBuffer buffer, @NonNull DecodeOptions options) throws IOException {
         AnimatedImageDecoder decoder = this.decoder;
         return decoder.isAnimatedBuffer(buffer);
      }
   }

   public static final class StreamDecoder implements SourceDecoder {
      public final AnimatedImageDecoder decoder;

      public StreamDecoder(AnimatedImageDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public DecodedResource decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) throws IOException {
         return this.decodeStream((InputStream)source, width, height, options);
      }

      @Override
      public boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
         InputStream stream = (InputStream)source;
         return this.decoder.isAnimatedStream(stream);
      }

      public DecodedResource<Drawable> decodeStream(@NonNull InputStream stream, int width, int height, @NonNull DecodeOptions options) throws IOException {
         // The stream is converted to a ByteBuffer before ImageDecoder sees it.
         ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtils.fromStream(stream));
         AnimatedImageDecoder decoder = this.decoder;
         return decoder.decodeSource(source, width, height, options);
      }

      /**
       * Typed form of handles that runs the same header check.
       */
      public boolean handlesStream(@NonNull InputStream stream, @NonNull DecodeOptions options) throws IOException {
         AnimatedImageDecoder decoder = this.decoder;
         return decoder.isAnimatedStream(stream);
      }
   }
}
