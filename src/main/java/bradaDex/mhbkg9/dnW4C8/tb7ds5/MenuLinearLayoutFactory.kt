/*
 * Returns the activity binding's existing toolbar container for AndroidView and ignores the given
 * context.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import android.content.Context
import android.widget.LinearLayout

class MenuLinearLayoutFactory(
        private var activity: HomeActivity
) :
        Function1<Context, LinearLayout> {
    @Override
    override fun invoke(context: Context): LinearLayout = activity.binding.mToolbarActionContainer
}
