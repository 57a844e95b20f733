/*
 * Character writer over a file, opened with a charset, a charset name or an encoder, and
 * optionally in append mode. Every file-based constructor goes through openWriter, which records
 * whether the file existed, opens the stream and writer, and undoes its own work if that fails
 * before rethrowing. The Builder carries the file origin, the encoder or charset and the append
 * flag. Its resolveCharsetOrEncoder rejects an encoder whose charset conflicts with the configured
 * charset, and get constructs the writer from it. The deprecated constructors are fixed
 * combinations of a path or File, an encoding and an append flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Objects;

import protect.strings.StringDecoder;

public class SafeFileWriter extends WrappingWriter
{
    /**
     * The arguments are evaluated before openWriter runs, so a charset/encoder conflict in the
     * builder throws IllegalStateException before any file is opened.
     */
    public SafeFileWriter(final Builder builder) throws IOException {
        super(openWriter(Builder.getFile(builder), Builder.getCharsetOrEncoder(builder), Builder.isAppend(builder)), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final String s) throws IOException {
        // Uses append false.
        this(file, s, false);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final String s, final boolean b) throws IOException {
        // s is a charset name; an unsupported name fails in the OutputStreamWriter constructor
        // with UnsupportedEncodingException, an IOException, which sends openWriter into its
        // cleanup.
        super(openWriter(file, s, b), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final Charset charset) throws IOException {
        this(file, charset, false);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final Charset charset, final boolean b) throws IOException {
        super(openWriter(file, charset, b), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final CharsetEncoder charsetEncoder) throws IOException {
        this(file, charsetEncoder, false);
    }
    
    @Deprecated
    public SafeFileWriter(final File file, final CharsetEncoder charsetEncoder, final boolean b) throws IOException {
        super(openWriter(file, charsetEncoder, b), 0);
    }
    
    /**
     * Wraps a writer the caller already opened; no file is opened here and openWriter's cleanup
     * does not apply.
     */
    public SafeFileWriter(final OutputStreamWriter outputStreamWriter) {
        super(outputStreamWriter, 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final String s2) throws IOException {
        // String paths become File objects and then follow the same route as the File overloads.
        super(openWriter(new File(s), s2, false), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final String s2, final boolean b) throws IOException {
        super(openWriter(new File(s), s2, b), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final Charset charset) throws IOException {
        super(openWriter(new File(s), charset, false), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final Charset charset, final boolean b) throws IOException {
        super(openWriter(new File(s), charset, b), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final CharsetEncoder charsetEncoder) throws IOException {
        super(openWriter(new File(s), charsetEncoder, false), 0);
    }
    
    @Deprecated
    public SafeFileWriter(final String s, final CharsetEncoder charsetEncoder, final boolean b) throws IOException {
        super(openWriter(new File(s), charsetEncoder, b), 0);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * o chooses the encoding by type: a CharsetEncoder or a String charset name is used directly,
     * while null or a Charset goes through CharsetUtil.resolve. For example, null reaches the last
     * branch because it fails both instanceof tests.
     */
    public static OutputStreamWriter openWriter(final File file, final Object o, final boolean b) throws IOException {
        // A null file fails fast, before anything is done on disk.
        Objects.requireNonNull(file, StringDecoder.decode("PVC9yc"));
        // Existence is captured before opening, since opening may create the file; the failure
        // path depends on this value.
        final boolean exists = file.exists();
        OutputStream stream = null;
        try {
            stream = FileOps.openOutputStream(file, b);
            if (o != null && !(o instanceof Charset)) {
                if (o instanceof CharsetEncoder) {
                    return new OutputStreamWriter(stream, (CharsetEncoder)o);
                }
                return new OutputStreamWriter(stream, (String)o);
            }
            return new OutputStreamWriter(stream, CharsetUtil.resolve((Charset)o));
        }
        catch (IOException | RuntimeException ex) {
            // Closes any stream opened before the failure; a close error is attached as suppressed
            // so the original exception stays the one thrown.
            try {
                IoUtil.close(stream);
            }
            catch (IOException closeFailure) {
                ex.addSuppressed(closeFailure);
            }
            // a file created by this failed attempt is removed again
            if (!exists) {
                FileOps.delete(file);
            }
            // The original exception is rethrown unchanged after cleanup.
            throw ex;
        }
    }
    
    /**
     * Adds the append flag and an encoder on top of the base builder; the encoder starts as a new
     * encoder of defaultCharset.
     */
    public static class Builder extends AbstractBuilder<SafeFileWriter, Builder>
    {
        public boolean append;
        public CharsetEncoder encoder;
        
        public Builder() {
            this.encoder = defaultCharset.newEncoder();
        }
        
        /**
         * The static accessors let the SafeFileWriter constructor read the builder inside its
         * super call.
         */
        public static File getFile(final Builder builder) {
            return builder.resolveFile();
        }
        
        public static Object getCharsetOrEncoder(final Builder builder) {
            return builder.resolveCharsetOrEncoder();
        }
        
        public static boolean isAppend(final Builder builder) {
            return builder.append;
        }
        
        public final File resolveFile() {
            return this.getOrigin().getFile();
        }
        
        public final Object resolveCharsetOrEncoder() {
            // Because the encoder is non-null by default, a charset on the base builder that
            // differs from the default encoder's charset throws here unless setEncoder(null) is
            // called as well.
            if (this.encoder != null && this.getCharset() != null && !this.encoder.charset().equals(this.getCharset())) {
                throw new IllegalStateException(String.format(StringDecoder.decode("PVCejf"), this.getCharset(), this.encoder.charset()));
            }
            final CharsetEncoder encoder = this.encoder;
            // When both agree, the encoder is returned; only with a null encoder is the charset
            // returned, and that may be null.
            if (encoder != null) {
                return encoder;
            }
            return this.getCharset();
        }
        
        @Override
        public SafeFileWriter get() throws IOException {
            return new SafeFileWriter(this);
        }
        
        public Builder setAppend(final boolean append) {
            this.append = append;
            return this;
        }
        
        /**
         * Passing null makes resolveCharsetOrEncoder fall back to the builder's charset.
         */
        public Builder setEncoder(final CharsetEncoder encoder) {
            this.encoder = encoder;
            return this;
        }
    }
}
