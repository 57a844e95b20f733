/*
 * hd2 callback that runs TaskRunner.run() on invoke and returns null; the int constructor ignores
 * its argument.
 */
package unnamed;

public final class ResetCallback implements hd2 {
    public ResetCallback() {}

    @Override
    public final Object invoke() {
        TaskRunner.run();
        return null;
    }

    public ResetCallback(int i) {}
}
