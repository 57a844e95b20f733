/*
 * Writes characters to a target file through an OutputStreamWriter. For the writer's lifetime, a
 * marker file named after the target plus a decoded suffix exists in a separate directory. Every
 * overload leads to the (File, Charset, boolean, String) constructor, which prepares directories,
 * creates the marker with createNewFile, and only then opens the target. A second writer for the
 * same file name in the same marker directory therefore fails. close shuts the stream and deletes
 * the marker even if closing throws. Builder supplies the target from its origin, the append flag,
 * and the marker directory from sink.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Objects;

import protect.crypto.StringDecoder;

public class TempFileWriter extends Writer {
    public static final String TEMP_SUFFIX = StringDecoder.decode("PVCTWF");
    public final File tempFile;
    public final Writer writer;

    @Deprecated
    public TempFileWriter(File file) throws IOException {
        this(file, false, null);
    }

    @Deprecated
    public TempFileWriter(File file, String charsetName) throws IOException {
        this(file, charsetName, false, null);
    }

    @Deprecated
    public TempFileWriter(File file, String str, boolean z, String str2) throws IOException {
        // The charset name is resolved through CharsetHelper.forName before the main constructor
        // runs.
        this(file, CharsetHelper.forName(str), z, str2);
    }

    @Deprecated
    public TempFileWriter(File file, Charset charset) throws IOException {
        this(file, charset, false, null);
    }

    @Deprecated
    public TempFileWriter(File file, Charset charset, boolean z, String str) throws IOException {
        Objects.requireNonNull(file, StringDecoder.decode("PVCTWV"));
        File absoluteFile = file.getAbsoluteFile();
        // The path is made absolute first so that getParentFile returns the real parent, and the
        // parent directories are created before anything else.
        if (absoluteFile.getParentFile() != null) {
            FileHelper.makeDirectories(absoluteFile.getParentFile());
        }
        // A directory as target is rejected only after its parent directories have been created.
        if (absoluteFile.isDirectory()) {
            throw new IOException(StringDecoder.decode("PVCTWY"));
        }
        // A null str means the marker goes in FileHelper.tempDirectoryPath(); otherwise str names
        // the marker directory.
        File file2 = new File(str == null ? FileHelper.tempDirectoryPath() : str);
        FileHelper.makeDirectories(file2);
        // Throws unless the marker directory exists and is writable, before any file is created.
        checkWritable(file2);
        this.tempFile = new File(file2, absoluteFile.getName() + StringDecoder.decode("PVCTWP"));
        // The marker is created before the target is opened; if opening fails, openWriter removes
        // the marker again.
        createTempFile();
        this.writer = openWriter(absoluteFile, charset, z);
    }

    @Deprecated
    public TempFileWriter(File file, boolean z) throws IOException {
        this(file, z, null);
    }

    @Deprecated
    public TempFileWriter(File file, boolean z, String str) throws IOException {
        this(file, Charset.defaultCharset(), z, str);
    }

    @Deprecated
    public TempFileWriter(String file) throws IOException {
        this(file, false, null);
    }

    @Deprecated
    public TempFileWriter(String file, boolean z) throws IOException {
        this(file, z, null);
    }

    @Deprecated
    public TempFileWriter(String file, boolean z, String str) throws IOException {
        this(new File(file), z, str);
    }

    public TempFileWriter(Builder builder) throws IOException {
        // The target comes from Builder.fileOf, and the sink's file path is passed as the marker
        // directory.
        this(Builder.fileOf(builder), builder.getCharset(), builder.append, builder.sink.getFile().toString());
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void createTempFile() throws IOException {
        String tempPrefix = StringDecoder.decode("PVCTWA");
        // Locking on the class makes createNewFile and deleteOnExit one step for all writers in
        // this JVM; createNewFile returning false means the marker already exists, and that is an
        // error.
        synchronized (TempFileWriter.class) {
            if (!this.tempFile.createNewFile()) {
                StringBuilder sb = new StringBuilder(tempPrefix);
                sb.append(this.tempFile.getAbsolutePath());
                sb.append(" exists");
                throw new IOException(sb.toString());
            }
            // Registers the marker for removal when the JVM exits, in case close is never called.
            this.tempFile.deleteOnExit();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            this.writer.close();
        } finally {
            // The marker is deleted even if closing the stream throws, and the exception from
            // close still propagates.
            FileHelper.delete(this.tempFile);
        }
    }

    public final Writer openWriter(File file, Charset charset, boolean z) throws IOException {
        // Recorded before opening, because FileOutputStream creates a missing file; on failure
        // only a target created by this attempt is removed, and an existing one is kept.
        boolean exists = file.exists();
        try {
            // z selects append mode, and CharsetHelper.orDefault supplies the charset when charset
            // is null.
            return new OutputStreamWriter(new FileOutputStream(file.getAbsolutePath(), z), CharsetHelper.orDefault(charset));
        } catch (IOException | RuntimeException e) {
            FileHelper.deleteSilently(this.tempFile);
            if (!exists) {
                FileHelper.deleteSilently(file);
            }
            throw e;
        }
    }

    public final void checkWritable(File file) throws IOException {
        // A missing directory and one that cannot be written get different decoded messages, each
        // followed by the absolute path.
        if (!file.exists()) {
            StringBuilder sb = new StringBuilder(
                    StringDecoder.decode("PVCTWB"));
            sb.append(file.getAbsolutePath());
            throw new IOException(sb.toString());
        } else if (!file.canWrite()) {
            StringBuilder sb = new StringBuilder(
                    StringDecoder.decode("PVCTWO"));
            sb.append(file.getAbsolutePath());
            throw new IOException(sb.toString());
        }
    }

    @Override
    public void flush() throws IOException {
        // This and every write overload below pass straight to the wrapped writer, which does the
        // encoding and output.
        this.writer.flush();
    }

    @Override
    public void write(int c) throws IOException {
        this.writer.write(c);
    }

    @Override
    public void write(String str) throws IOException {
        this.writer.write(str);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        this.writer.write(str, off, len);
    }

    @Override
    public void write(char[] cbuf) throws IOException {
        this.writer.write(cbuf);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        this.writer.write(cbuf, off, len);
    }

    public static class Builder extends StreamBuilder<TempFileWriter, Builder> {
        /**
         * By default the marker directory is the temp directory path until setFile or setFilePath
         * replaces it.
         */
        public Origin<?, ?> sink = OriginFactory.fromPath(FileHelper.tempDirectoryPath());
        public boolean append;

        public Builder() {
            // Both the default and the current buffer size on the base builder are set to 1024.
            setBufferSizeDefault(1024);
            setBufferSize(1024);
        }

        public static File fileOf(Builder builder) {
            return builder.resolveFile();
        }

        public static boolean isAppend(Builder builder) {
            return builder.append;
        }

        public static Origin sinkOf(Builder builder) {
            return builder.sink;
        }

        private File resolveFile() {
            return getOrigin().getFile();
        }

        @Override
        public TempFileWriter get() throws IOException {
            // Runs the full constructor, so directory, marker and open failures surface here as
            // IOException.
            return new TempFileWriter(this);
        }

        public Builder setAppend(boolean append) {
            this.append = append;
            return this;
        }

        public Builder setFile(File file) {
            File f;
            // A null file falls back to FileHelper.tempDirectory(), so sink is never left unset.
            if (file != null) {
                f = file;
            } else {
                f = FileHelper.tempDirectory();
            }
            this.sink = new Origin.FileOrigin((Object) f);
            return this;
        }

        public Builder setFilePath(String file) {
            String f;
            // Same fallback as setFile, but from a path string: null uses
            // FileHelper.tempDirectoryPath().
            if (file != null) {
                f = file;
            } else {
                f = FileHelper.tempDirectoryPath();
            }
            this.sink = OriginFactory.fromPath(f);
            return this;
        }
    }
}
