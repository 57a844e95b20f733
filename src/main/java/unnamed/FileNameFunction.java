/*
 * A two-argument lambda that casts its inputs to a File and a String and returns the result of
 * ErrorStateSlot.onFileAction.
 */
package unnamed;

import java.io.File;

public final class FileNameFunction implements ComposeLambda2 {

    public FileNameFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ErrorStateSlot.onFileAction((File) p0, (String) p1);
    }

    public FileNameFunction(int i) {}
}
