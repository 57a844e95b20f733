package unnamed;

import java.io.InputStream;

/**
 * Opens an input stream for a name.
 */
public interface AssetStreamOpener {

  /**
   * Takes a name and returns an InputStream; declares no checked exceptions.
   */
  InputStream open(String name);
}
