/*
 * QuinaryFunction adapter that casts its five arguments to Context, ResolveInfo, Boolean,
 * CharSequence and androidx.compose.ui.text.z and forwards them to ResolveInfoItems.item.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveInfoLabelFunction implements QuinaryFunction {
    public ResolveInfoLabelFunction() {}

    @Override
    public final Object invoke(final Object context, final Object resolveInfo, final Object value, final Object label, final Object text) {
        return ResolveInfoItems.item((Context) context, (ResolveInfo) resolveInfo, (Boolean) value, (CharSequence) label, (androidx.compose.ui.text.z) text);
    }

    public ResolveInfoLabelFunction(int i) {}
}
