/*
 * Exposes a byte buffer held by the native library as a Java InputStream. The constructor asks
 * NativeBridge for a buffer handle by name and caches its length. read, skip, mark and reset then
 * move a Java-side cursor and pass it to the native read and seek calls. close frees the native
 * buffer and nulls the handle; after that, or if creation returned null, the other methods except
 * markSupported throw IllegalStateException.
 */
package app.io;

import java.io.InputStream;
import java.util.Objects;

import protection.crypto.StringDecoder;
import app.core.runtime.NativeBridge;

/**
 * Класс для получения данных, реализованных
 * в нативной библиотеке в виде java потока
 */

public final class NativeBufferInputStream extends InputStream {

    /**
     * Native buffer handle; null means the stream is closed or was never opened.
     */
    private byte[] mNativeParams;
    /**
     * Total byte count; it stays 0 if the native buffer could not be created.
     */
    private int mLength = 0;
    /**
     * Cursor saved by mark and restored by reset; readaheadLimit is ignored because the whole
     * buffer stays addressable.
     */
    private int mMarkPos = 0;
    private int mCurPos = 0;

    public NativeBufferInputStream(String class_name) {
        mNativeParams = NativeBridge.createBuffer(class_name);

        // With a null handle the stream is already unusable, so the length is not queried.
        if (mNativeParams == null) {
            return;
        }

        mLength = NativeBridge.bufferLength(mNativeParams);
    }

    private void ensureOpen() {
        if (mNativeParams == null) {
            throw new IllegalStateException(StringDecoder.decode("PP9V"));
        }
    }

    @Override
    public final int available() {
        ensureOpen();
        return mLength - mCurPos;
    }

    @Override
    public final void close() {
        // A second call returns here, so a finalize after an explicit close does not free the
        // buffer twice.
        if (mNativeParams == null) {
            return;
        }

        NativeBridge.freeBuffer(mNativeParams);
        mNativeParams = null;
    }

    @Override
    protected void finalize() {
        close();
    }

    @Override
    public final void mark(int readaheadLimit) {
        ensureOpen();
        mMarkPos = mCurPos;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        ensureOpen();
        byte[] b = new byte[1];
        int _ret = read(b, 0, 1);

        if (_ret == -1) {
            return -1;
        }

        // The mask maps the signed byte to 0..255 (byte -1 becomes 255), so -1 stays reserved for
        // end of stream.
        return b[0] & 0xFF;
    }

    @Override
    public final int read(byte[] b) {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        ensureOpen();
        Objects.requireNonNull(b, StringDecoder.decode("PP9P"));

        // Clamps the request to the bytes left: with length 10, cursor 8 and len 5, only 2 bytes
        // are read.
        if (mCurPos + len > mLength) {
            len = mLength - mCurPos;
        }

        if (len <= 0) {
            return -1;
        }

        int _read = NativeBridge.readBuffer(mNativeParams, mCurPos, b, off, len);
        // Advances by the count the native call reports, not by the requested length.
        mCurPos += _read;
        return _read;
    }

    @Override
    public final void reset() {
        ensureOpen();

        // The native position is moved first; if the seek fails, the Java cursor stays where it
        // was.
        if (NativeBridge.seekBuffer(mNativeParams, mMarkPos) == -1) {
            return;
        }

        mCurPos = mMarkPos;
    }

    @Override
    public final long skip(long off) {
        ensureOpen();

        // Clamps to the end: with length 10, cursor 7 and a skip of 5, the cursor becomes 10 and 3
        // is returned.
        if (mCurPos + off > mLength) {
            off = mLength - mCurPos;
            mCurPos = mLength;
        } else {
            mCurPos += off;
        }

        // The cursor has already moved when the native seek runs, so a failed seek returns -1 with
        // the cursor advanced.
        if (NativeBridge.seekBuffer(mNativeParams, mCurPos) == -1) {
            return -1;
        }

        return off;
    }
}
