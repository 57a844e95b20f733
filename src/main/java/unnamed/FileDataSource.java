/*
 * Serves a file's bytes, a fixed content type and optional metadata through the DataSource
 * contract.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import crypto.strings.StringDecoder;

/**
 * A {@link DataSource} whose content is read from a file on disk.
 */
public class FileDataSource implements DataSource {
  public static final String KEY_FILE_NAME = StringDecoder.decode("PVCSES");
  public static final String KEY_FILE_SIZE = StringDecoder.decode("PVCSEE");

  public final File file;
  public final ContentType contentType;
  public final Map<String, String> metadata;

  public FileDataSource(@NonNull File file, @NonNull ContentType contentType,
      @Nullable2 Map<String, String> metadata) {
    this.file = file;
    this.contentType = contentType;
    this.metadata = metadata;
  }

  @NonNull
  @Override
  public ContentType getContentType() {
    return contentType;
  }

  /**
   * Opens a fresh stream on every call, and the caller must close it. Any failure to open, such as
   * a missing file, returns null instead of throwing.
   */
  @Override
  public InputStream getData() {
    try {
      return new FileInputStream(file);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns the map as given, so it is null when the source was constructed with null.
   */
  @Override
  @Nullable2
  public Map<String, String> getMetadata() {
    return metadata;
  }
}
