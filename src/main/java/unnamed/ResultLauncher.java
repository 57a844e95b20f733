/*
 * Holds an ActivityResultLauncher already registered elsewhere; launch passes its input straight
 * on, and the result goes to whatever that launcher was registered with.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Starts a screen whose result (its extras, when it ends with RESULT_OK) goes to a callback. */
public class ResultLauncher<I> {
    private final ActivityResultLauncher<I> launcher;

    public ResultLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public void launch(I input) {
        launcher.launch(input);
    }
}
