/*
 * Casts its argument to File and returns the result of FileScreen.ErrorStateSlot.onFileClick for
 * it.
 */
package unnamed;

import java.io.File;

public final class FileTransform
  implements ActionHandler
{
  public FileTransform() {}
  
  @Override
  public final Object invoke(Object value)
  {
    return FileScreen.ErrorStateSlot.onFileClick((File)value);
  }
  
  public FileTransform(int i) {}
}
