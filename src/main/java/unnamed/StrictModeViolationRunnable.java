/*
 * Runnable that captures a tag and a fragment strict-mode Violation; run passes both to
 * ViolationReporter.report.
 */
package unnamed;

import androidx.fragment.app.strictmode.Violation;

public final class StrictModeViolationRunnable implements Runnable {

    public final String tag;
    public final Violation violation;

    public StrictModeViolationRunnable(String tag, Violation violation) {
        this.tag = tag;
        this.violation = violation;
    }

    @Override
    public final void run() {
        ViolationReporter.report(this.tag, this.violation);
        throw null;
    }
}
