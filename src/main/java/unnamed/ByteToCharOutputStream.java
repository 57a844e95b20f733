/*
 * Decodes the bytes written to it into characters with a CharsetDecoder and passes them to a
 * Writer. Written bytes collect in a 128-byte input buffer. After each chunk the decoder moves
 * what it can into the character buffer, which is written to the Writer whenever it fills. Bytes
 * that end partway through a character wait in the input buffer for the next write. close must be
 * called to decode the last bytes with end of input set, write out the remaining characters and
 * close the writer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import crypto.strings.StringDecoder;

public class ByteToCharOutputStream extends OutputStream {
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    public final CharsetDecoder decoder;
    public final CharBuffer charBuffer;
    public final Writer writer;
    public final boolean autoFlush;
    /**
     * Stays in write mode between calls. decodeBytes flips it before decoding and compacts it
     * afterwards, which moves any leftover bytes of an incomplete sequence to the front.
     */
    public final ByteBuffer byteBuffer = ByteBuffer.allocate(128);

    /**
     * Keeps decoder and charset matched. Setting a charset creates a new decoder for it, and
     * setting a decoder sets the charset to that decoder's charset.
     */
    public static class Builder extends AbstractBuilder<ByteToCharOutputStream, Builder> {
        public CharsetDecoder decoder;
        public boolean autoFlush;

        public Builder() {
            this.decoder = this.getCharset().newDecoder();
        }

        public static CharsetDecoder getDecoder(Builder builder) {
            return builder.decoder;
        }

        public static boolean isAutoFlush(Builder builder) {
            return builder.autoFlush;
        }

        @Override
        public ByteToCharOutputStream get() throws IOException {
            return new ByteToCharOutputStream(this);
        }

        public Builder setAutoFlush(boolean autoFlush) {
            this.autoFlush = autoFlush;
            return this;
        }

        @Override
        public Builder setCharset(String charsetName) {
            super.setCharset(charsetName);
            this.decoder = this.getCharset().newDecoder();
            return this;
        }

        @Override
        public Builder setCharset(Charset charset) {
            super.setCharset(charset);
            this.decoder = this.getCharset().newDecoder();
            return this;
        }

        /**
         * A null decoder falls back to a decoder for the default charset. Decoders made with
         * newDecoder keep its default REPORT error actions, so malformed input from them surfaces
         * as an IOException in decodeBytes.
         */
        public Builder setDecoder(CharsetDecoder charsetDecoder) {
            if (charsetDecoder == null) {
                charsetDecoder = this.getDefaultCharset().newDecoder();
            }

            this.decoder = charsetDecoder;
            super.setCharset(charsetDecoder.charset());
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public ByteToCharOutputStream(Builder builder) throws IOException {
        this(builder.getWriter(), Builder.getDecoder(builder), builder.getBufferSize(), Builder.isAutoFlush(builder));
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer) {
        this(writer, Charset.defaultCharset(), 8192, false);
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer, String charsetName) {
        this(writer, charsetName, 8192, false);
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer, String charsetName, int bufferSize, boolean autoFlush) {
        this(writer, Charsets.toCharset(charsetName), bufferSize, autoFlush);
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer, Charset charset) {
        this(writer, charset, 8192, false);
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer, Charset charset, int bufferSize, boolean autoFlush) {
        // Malformed and unmappable input is replaced with the decoded replacement string rather
        // than reported, so decodeBytes does not fail on bad bytes through this path.
        this(writer, Charsets.resolve(charset).newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE).replaceWith(StringDecoder.decodeStringC("PVCKN")), bufferSize, autoFlush);
    }

    @Deprecated
    public ByteToCharOutputStream(Writer writer, CharsetDecoder charsetDecoder) {
        this(writer, charsetDecoder, 8192, false);
    }

    /**
     * The character buffer gets bufferSize slots, and a negative size makes CharBuffer.allocate
     * throw IllegalArgumentException.
     */
    @Deprecated
    public ByteToCharOutputStream(Writer writer, CharsetDecoder charsetDecoder, int bufferSize, boolean autoFlush) {
        checkUtf16Support(CharsetDecoders.resolve(charsetDecoder).charset());
        this.writer = writer;
        this.decoder = CharsetDecoders.resolve(charsetDecoder);
        this.autoFlush = autoFlush;
        this.charBuffer = CharBuffer.allocate(bufferSize);
    }

    /**
     * Checks only a charset named UTF-16; any other charset returns at once. It encodes a probe
     * string, feeds the bytes to a fresh decoder one at a time with end of input set on the last
     * byte, and requires the decoded text to equal the probe. If a decode throws
     * IllegalArgumentException or the text differs, it throws UnsupportedOperationException.
     */
    public static void checkUtf16Support(Charset charset) {
        if (StandardCharsets.UTF_16.name().equals(charset.name())) {
            String decodeStringC = StringDecoder.decodeStringC("PVCKp");
            byte[] bytes = decodeStringC.getBytes(charset);
            CharsetDecoder newDecoder = charset.newDecoder();
            ByteBuffer bb = ByteBuffer.allocate(16);
            CharBuffer optionallyCb = CharBuffer.allocate(3);
            int i = 0;

            // Each round appends one byte and flips the buffer for reading. After the decode,
            // compact keeps any unconsumed byte, such as the first half of a two-byte unit, for
            // the next round.
            for (; i < bytes.length; ++i) {
                bb.put(bytes[i]);
                ((Buffer) bb).flip();

                try {
                    newDecoder.decode(bb, optionallyCb, i == bytes.length - 1);
                } catch (IllegalArgumentException e) {
                    throw new UnsupportedOperationException(StringDecoder.decodeStringC("PVCK0"));
                }

                bb.compact();
            }

            ((Buffer) optionallyCb).rewind();
            String decoded = optionallyCb.toString();
            if (!decodeStringC.equals(decoded)) {
                throw new UnsupportedOperationException(StringDecoder.decodeStringC("PVCK0"));
            }
        }

    }

    /**
     * Writes characters 0 to position. rewind then sets the position back to 0 and leaves the
     * limit at capacity, because the buffer is never flipped, so it is ready to fill again.
     */
    private void flushCharBuffer() throws IOException {
        if (this.charBuffer.position() > 0) {
            this.writer.write(this.charBuffer.array(), 0, this.charBuffer.position());
            ((Buffer) this.charBuffer).rewind();
        }

    }

    /**
     * Decoding with end of input set comes first, so trailing bytes are turned into characters (or
     * replaced) before the final write and the writer's close.
     */
    public void close() throws IOException {
        this.decodeBytes(true);
        this.flushCharBuffer();
        this.writer.close();
    }

    /**
     * Overflow means the character buffer is full, so it is written out and decoding retried until
     * the input underflows. Underflow means every complete sequence was consumed, and the
     * remaining bytes are compacted. Any other result, a reported malformed or unmappable
     * sequence, becomes an IOException.
     */
    private void decodeBytes(boolean endOfInput) throws IOException {
        ((Buffer) this.byteBuffer).flip();

        CoderResult coderResult;
        while((coderResult = this.decoder.decode(this.byteBuffer, this.charBuffer, endOfInput)).isOverflow()) {
            this.flushCharBuffer();
        }

        if (!coderResult.isUnderflow()) {
            throw new IOException(StringDecoder.decodeStringC("PVCK6"));
        } else {
            this.byteBuffer.compact();
        }
    }

    /**
     * Writes out decoded characters only. Bytes still waiting in the input buffer are not forced
     * through.
     */
    public void flush() throws IOException {
        this.flushCharBuffer();
        this.writer.flush();
    }

    /**
     * Only the low 8 bits of the argument are written.
     */
    public void write(int i) throws IOException {
        this.write(new byte[]{(byte)i}, 0, 1);
    }

    public void write(byte[] byteBuffer) throws IOException {
        this.write(byteBuffer, 0, byteBuffer.length);
    }

    /**
     * Feeds the input in chunks sized to the free space in the byte buffer and decodes after each
     * one. For example, 300 ASCII bytes in UTF-8 go in as chunks of 128, 128 and 44.
     */
    public void write(byte[] bytes, int off, int len) throws IOException {
        while(len > 0) {
            int c = Math.min(len, this.byteBuffer.remaining());
            this.byteBuffer.put(bytes, off, c);
            this.decodeBytes(false);
            len -= c;
            off += c;
        }

        // autoFlush writes the decoded characters to the Writer after every write call, but it
        // does not call the Writer's flush.
        if (this.autoFlush) {
            this.flushCharBuffer();
        }

    }
}
