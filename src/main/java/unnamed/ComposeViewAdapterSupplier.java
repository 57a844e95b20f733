/*
 * A no-argument function whose invoke returns the result of ComposeViewAdapter.e(). The int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.tooling.ComposeViewAdapter;

public final class ComposeViewAdapterSupplier implements Function0 {

    public ComposeViewAdapterSupplier() {}

    @Override
    public final Object invoke() {
        return ComposeViewAdapter.e();
    }

    public ComposeViewAdapterSupplier(int i) {}
}
